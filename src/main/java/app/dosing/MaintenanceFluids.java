package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * This class is used to calculate a list of routine fluid dosages
 * based on the patient's weight.
 *******************************************************************/

public class MaintenanceFluids 
  {
  // Weight cut points
  double weightBreakLow, weightBreakHigh;
  /**
   * Rates by slot; fluidRateStrings holds the formatted text at the same index, and the rows read
   * it by index.
   */
  Double [] fluidRates;
  
  // Patient weight in kilograms
  double weightKg;
  String [] fluidRateStrings;
  
  // Format dose strings to at most two decimal places
  DecimalFormat formatter;
  
  // Data structure to hold the constructed table rows
  private List doseList;
  
  

  // Constructor
  public MaintenanceFluids()
    {
    // Weight breakpoints
    weightBreakLow = 10;
    // Breakpoints shared by both schedules, which meet at them: 40 ml/hr and 1000 ml/day at 10 kg,
    // 60 ml/hr and 1500 ml/day at 20 kg.
    weightBreakHigh = 20;
    
    // Patient weight
    weightKg = MainActivity.patientWeight;
    
    // Array to hold calculated doses for each drug
    fluidRates = new Double [12];
    
    // Set up the array of string doses -- it has the same length as the array
    // of "raw" doses.
    fluidRateStrings = new String [fluidRates.length];
    
    // Format dose strings to at most two decimal places
    formatter = new DecimalFormat("0.##");
    
    doseList = new ArrayList ( );
  
    
    // Must run before the rows, which read fluidRateStrings.
    calculateFluidRates();
    
    addEntry ( 
            new DosageRow ("Fluid Bolus",
                 "20ml/kg, NS LR 5% albumin",
                 fluidRateStrings[7] + "ml") );
      
    addEntry(
            new DosageRow ("4-2-1 Maintenance",
                 "ml/hr",
                 fluidRateStrings[1] + "ml") );
              
    addEntry( 
     new DosageRow ("4-2-1 Maintenance (1.5)",
                 "ml/hr",
                 fluidRateStrings[2] + "ml") );
    
    addEntry ( 
        new DosageRow ("4-2-1 Maintenance Daily Req.",
                 "ml/24hrs",
                 fluidRateStrings[3] + "ml") );            
   
    // 100-50-20 hourly is the daily total over 24: 1250 ml/day at 15 kg gives "52.08".
    addEntry( 
     new DosageRow ("100-50-20 Maintenance",
                  "ml/hr",
                 fluidRateStrings[4] +  "ml") );    
      
    addEntry( 
   new DosageRow ("100-50-20 Maintenance Daily Req",
                 "ml/24hrs",
                 fluidRateStrings[6] + "ml") );
      
    addEntry ( 
     new DosageRow ("Hourly Urinary Output",
                 "1-2ml/kg/hr",
                 fluidRateStrings[8] +  "-" +
                 fluidRateStrings[9] + "ml") );
      
    addEntry ( 
    new DosageRow ("Daily Urinary Output",
                 "1-2ml/kg/24hrs",
                 fluidRateStrings[10] + "-" +
                 fluidRateStrings[11] + "ml") );      
    };

  private void addEntry ( DosageRow item ) 
    {
    doseList.add(item);
    };
  
  
  
  public List getEntries ( ) {return ( doseList );};
  
  /**
   * Fills both arrays from one of three weight bands. Each band formats its own strings, so a
   * weight matching no band, such as NaN, leaves the strings null and the rows read "nullml".
   */
  public void calculateFluidRates()
      {
      double weight;
      // The bands are continuous, so a weight on a breakpoint gives the same result in either
      // band.
      weight = weightKg;
      
      // Exactly 10 kg takes this band and exactly 20 kg the next. At 8 kg: 32 ml/hr and 800
      // ml/day.
      if ( weight  <= weightBreakLow)
        {
        // for children up to weightBreakLow
       
        fluidRates[0] = 0.0;
        // 4-2-1 maintenance, hourly
        fluidRates[1] = 4.0 * weight; 
        // 4-2-1 maintenance times 1.5
        fluidRates[2] = 4.0 * weight  * 1.5;
        // Total daily requirement
        fluidRates[3] = fluidRates[1] * 24.0;
        // 100-50-20, hourly
        fluidRates[4] = 100.0 * weight / 24.0; 
        // 100-50-20, times 1.5
        fluidRates[5] = fluidRates[4] * 1.5;
        // Total daily requirement, 100-50-20
        fluidRates[6] = 100.0 * weight ;
        // Fluid bolus
        fluidRates[7] = 20 * weight;
        // Low urine
        fluidRates[8] = 1 * weight;
        // High urine
        fluidRates[9] = weight * 2;
        // Low urine, over 24 hours
        fluidRates[10] = fluidRates[8] * 24.0;
        // High urine over 24 hours
        fluidRates[11] = fluidRates[9] * 24.0;
        
        // Prepare an array of the dose rates as strings with at most two decimal places
        for ( int i=0; i<fluidRates.length; i++)
          {
          // Bolus (20 ml/kg) and urine output (1-2 ml/kg/hr, times 24 for daily) use the same
          // formula in every band.
          fluidRateStrings[i] = String.valueOf(formatter.format(fluidRates[i]));
          };

        }
      
      // for children between ten and twenty kg...
      else if ( (weight >= weightBreakLow) && (weight <=weightBreakHigh))
        {
        // unused
        fluidRates[0] = 0.0;
        // 4-2-1 maintenance, hourly
        fluidRates[1] = (weight - weightBreakLow) * 2.0 + 40.0;
        // 4-2-1 maintenance times 1.5
        fluidRates[2] = ((weight - weightBreakLow) * 2.0 + 40.0) * 1.5;
        // Total daily requirement
        fluidRates[3] = fluidRates[1] * 24.0;
        // 100-50-20, hourly
        fluidRates[4] = ((weight - weightBreakLow) * 50.0  + 1000.0) / 24.0; 
        // 100-50-20, times 1.5
        fluidRates[5] = fluidRates[4] * 1.5;
        // Total daily requirement, 100-50-20
        fluidRates[6] = (weight - weightBreakLow) * 50.0  + 1000.0 ;
        // Fluid bolus
        fluidRates[7] = 20 * weight;
        // Low urine
        fluidRates[8] = 1 * weight;
        // High urine
        fluidRates[9] = weight * 2;
        // Low urine, over 24 hours
        fluidRates[10] = fluidRates[8] * 24.0;
        // High urine over 24 hours
        fluidRates[11] = fluidRates[9] * 24.0;
        
        // Prepare an array of the dose rates as strings with at most two decimal places
        for ( int i=0; i<fluidRates.length; i++)
          {
          // Middle band at 15 kg: 5*2+40 = 50 ml/hr, 5*50+1000 = 1250 ml/day. A new slot needs a
          // line in all three bands.
          fluidRateStrings[i] = String.valueOf(formatter.format(fluidRates[i]));
          };
        }
       else if ( weight > weightBreakHigh )
         {
         // for children over twenty kg...
      
        // unused
        fluidRates[0] = 0.0;
        // 4-2-1 maintenance, hourly
        fluidRates[1] = (weight - weightBreakHigh) + 60.0;
        // 4-2-1 maintenance times 1.5
        fluidRates[2] = ( (weight - weightBreakHigh) + 60.0) * 1.5;
        // Total daily requirement
        fluidRates[3] = fluidRates[1] * 24.0;
        // 100-50-20, hourly
        fluidRates[4] = ((weight - weightBreakHigh) * 20.0  + 1500.0) / 24.0; 
        // 100-50-20, times 1.5
        fluidRates[5] = fluidRates[4] * 1.5;
        // Total daily requirement, 100-50-20
        fluidRates[6] = (weight - weightBreakHigh) * 20.0  + 1500.0 ;
        // Fluid bolus
        fluidRates[7] = 20 * weight;
        // Low urine
        fluidRates[8] = 1 * weight;
        // High urine
        fluidRates[9] = weight * 2;
        // Low urine, over 24 hours
        fluidRates[10] = fluidRates[8] * 24.0;
        // High urine over 24 hours
        fluidRates[11] = fluidRates[9] * 24.0;
        
        // Prepare an array of the dose rates as strings with at most two decimal places
        for ( int i=0; i<fluidRates.length; i++)
          {
          // Top band at 25 kg: 5+60 = 65 ml/hr, 5*20+1500 = 1600 ml/day.
          fluidRateStrings[i] = String.valueOf(formatter.format(fluidRates[i]));
          };
        }
      };
  
  };
