package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * This class is used to calculate a list of routine diuretic dosages
 * based on the patient's weight.  The DosageRow objects contain entries for 
 * each drug.
 *******************************************************************/

public class DiureticDoses 
  {
  /**
   * Raw doses by slot; doseStrings holds the formatted text at the same index.
   */
  Double [] baseDoses;
  
  // Patient weight in kilograms
  double weightKg;
  String [] doseStrings;
  
  // Format dose strings to at most two decimal places
  DecimalFormat formatter;
    
  // Doses list
  private List doseList;

  // Constructor
  public DiureticDoses()
    {
    // Patient weight
    weightKg = MainActivity.patientWeight;
    // Format dose strings to at most two decimal places
    formatter = new DecimalFormat("0.##");
    
    
    // List to store doses
    doseList = new ArrayList();
    // Array to hold calculated doses for each drug
    baseDoses = new Double [22];
    
    // Set up the array of string doses -- it has the same length as the array
    // of "raw" doses.
    doseStrings = new String [baseDoses.length];
    
    // Fills doseStrings before the rows below read it.
    calculateBaseDoses();
    

      // Slot 10 then slot 6, 0.5 and 1 times weight, so 20 kg shows "10-20gm".
      addDose ( 
            new DosageRow("Mannitol 20%",
                "0.5-1gm/kg",
                 "" + doseStrings[10] + "-" +   doseStrings[6] + "gm") );
      
       // Slot 3 then slot 1, 3 and 5 times weight, so 20 kg shows "60-100".
       addDose ( 
           new DosageRow("3% Hypertonic saline",
                "3-5ml/kg",
                 "" +   doseStrings[3]+ "-" +    doseStrings[1]) );
       
       addDose ( 
           new DosageRow("Furosemide",
                "1mg/kg",
                 "" +  doseStrings[6] + "mg") );
       
    
    };
    
    private void addDose ( DosageRow drug ) 
    {
    doseList.add(drug);
    };
    
  public List getDoses()
    {
    return ( doseList );
    };
    
    
  public void calculateBaseDoses() 
    {
      
      // The constructor reads slots by index, so changing a factor changes every row that reads
      // that slot.
      baseDoses[0] = weightKg * 0.1;      
      // Hypertonic saline high
      baseDoses[1] = weightKg * 5.0;   
      baseDoses[2] = weightKg * 0.25;  
      // Hypertonic saline
      baseDoses[3] = weightKg * 3;  
      baseDoses[4] = weightKg * 0.2; // not used
      baseDoses[5] = weightKg * 0.6; // not used
      baseDoses[6] = weightKg * 1.0; // Furosemide
      baseDoses[7] = weightKg * 2.0; // not used
      baseDoses[8] = weightKg * 20.0; // not used
      baseDoses[9] = weightKg * 0.01; // not used
      baseDoses[10] = weightKg * 0.5;  // mannitol low
      baseDoses[11] = weightKg * 4.0; // not used
      baseDoses[12] = weightKg * 10.0; // not used
      baseDoses[13] = weightKg * 50.0; // not used
      baseDoses[14] = weightKg * 25.0; // not used
      baseDoses[15] = weightKg * 75.0; // not used
      baseDoses[16] = weightKg * 0.15; // not used
      baseDoses[17] = weightKg * 0.75; // not used
      baseDoses[18] = weightKg * 15.0; // not used
      baseDoses[19] = weightKg * 0.15; // not used
      baseDoses[20] = weightKg * 0.05; // not used
      baseDoses[21] = weightKg * 0.02;  // not used
      
      // Prepare an array of the doses as strings with at most two decimal places
      for ( int i=0; i<baseDoses.length; i++)
        {
        // Every slot is formatted, so all 22 must be assigned above; at most two decimals are
        // kept.
        doseStrings[i] = String.valueOf(formatter.format(baseDoses[i]));
        };
      
      };
    
  
  };
