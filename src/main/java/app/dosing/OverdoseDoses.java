package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * This class is used to calculate a list of drug overdose dosages
 * based on the patient's weight.
 *******************************************************************/

public class OverdoseDoses 
  {
  /**
   * Raw doses by slot, 21 here, so index 21 does not exist in this class.
   */
  Double [] baseDoses;
  
  // Flumazenil dose, capped at its maximum single dose
  String flumazenilDose;
  
  // Patient weight in kilograms
  double weightKg;
  String [] doseStrings;
  
  // Format dose strings to at most two decimal places
  DecimalFormat formatter;
    
  // Doses list
  private List doseList;

  // Constructor
  public OverdoseDoses()
    {
    // Patient weight
    weightKg = MainActivity.patientWeight;
    // Format dose strings to at most two decimal places
    formatter = new DecimalFormat("0.##");
    
    
    // List to store doses
    doseList = new ArrayList();
    // Array to hold calculated doses for each drug
    baseDoses = new Double [21];
    
    // Set up the array of string doses -- it has the same length as the array
    // of "raw" doses.
    doseStrings = new String [baseDoses.length];
    
    // Must run first: flumazenilDose and doseStrings are null until it fills them.
    calculateBaseDoses();
    
    // Flumazenil
      addDose ( 
            new DosageRow("Flumazenil",
                 "0.01mg/kg max single dose 0.2mg, max total 1mg",
                 flumazenilDose) );
      // Naloxone (Narcan(r))
      if ( weightKg < 20) 
        {
        // Below 20 kg naloxone is 0.1 times weight, so 19 kg shows "1.9mg". Exactly 20 kg takes
        // the fixed 2mg row, which equals 0.1 times 20.
        addDose ( 
             new DosageRow("Naloxone (Narcan\u00AE)",
                 "0.1mg/kg, MAX: 2mg",
                 doseStrings[0] + "mg") ); 
        // Glucagon
        addDose (
            new DosageRow("Glucagon",
                 "less than 20kg: 0.5mg/dose",
                 "0.5mg") );
        }
      else 
        {
         // From 20 kg up, naloxone and glucagon are fixed amounts, not weight-scaled.
         addDose ( 
             new DosageRow("Naloxone (Narcan\u00AE)",
                 "MAX: 2mg",
                 "2mg") );
         // Glucagon
         addDose (
            new DosageRow("Glucagon",
                 "1mg/dose",
                 "1 mg") );
         };
      
         // Charcoal
      addDose (
             new DosageRow("Charcoal",
                 "1/g/kg",
                 "" + doseStrings[6] +"g") ); 
       // D25   
       addDose ( 
               new DosageRow("Dextrose 25%",
                    "0.5g/kg",
                    "" + doseStrings[10] + "g"));
      
     
    
    };
    
    private void addDose ( DosageRow drug ) 
    {
    doseList.add(drug);
    };
    
  
  
  private void calculateFlumazenilDose()
    {
    // Slot 9 is 0.01 times weight. The raw value is capped at 0.2mg, so 15 kg shows "0.15mg" and
    // 25 kg shows "0.2mg".
    flumazenilDose = doseStrings[9] + "mg";
    if ( baseDoses[9] > 0.2) {flumazenilDose = "0.2mg";};
    };
    
    
    
    
  public List getDoses()
    {
    return ( doseList );
    };
    
    
  public void calculateBaseDoses() 
    {
      
      baseDoses[0] = weightKg * 0.1;  // naloxone
      baseDoses[1] = weightKg * 5.0;   
      baseDoses[2] = weightKg * 0.25;  
      baseDoses[3] = weightKg * 0.02;  
      baseDoses[4] = weightKg * 0.2; // not used
      baseDoses[5] = weightKg * 0.6; // not used
      baseDoses[6] = weightKg * 1.0; // charcoal
      baseDoses[7] = weightKg * 2.0; // not used
      baseDoses[8] = weightKg * 20.0; // not used
      baseDoses[9] = weightKg * 0.01; // flumazenil
      // Read by the D25 row, so 10 kg shows "5g".
      baseDoses[10] = weightKg * 0.5;  // D25
      baseDoses[11] = weightKg * 4.0; // not used
      baseDoses[12] = weightKg * 10.0; // not used
      baseDoses[13] = weightKg * 50.0; // not used
      baseDoses[14] = weightKg * 25.0; // not used
      baseDoses[15] = weightKg * 75.0; // not used
      baseDoses[16] = weightKg * 0.15; // not used
      baseDoses[17] = weightKg * 0.75; // not used
      baseDoses[18] = weightKg * 15.0; // not used
      baseDoses[19] = weightKg * 0.15; // not used
      baseDoses[20] = weightKg * 0.05;  // not used
      
      // Prepare an array of the doses as strings with at most two decimal places
      for ( int i=0; i<baseDoses.length; i++)
        {
        // Every slot is formatted, so all 21 must be assigned above.
        doseStrings[i] = String.valueOf(formatter.format(baseDoses[i]));
        };
      

      // Runs after the loop because it reads doseStrings[9].
      calculateFlumazenilDose();
     
      };
  
  };
