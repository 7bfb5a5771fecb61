package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * This class is used to calculate a list of routine narcotic dosages
 * based on the patient's weight.  The DosageRow objects contain entries for 
 * each drug.
 *******************************************************************/

public class NarcoticDoses 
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
  public NarcoticDoses()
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

    // Slots 6 and 7, 1 and 2 times weight, so 20 kg shows "20-40mcg".
    addDose ( 
           new DosageRow("Fentanyl",
                "1-2mcg/kg\nRate: over 3-5min",
                 "" +  doseStrings[6] + "-" +   doseStrings[7]+ "mcg") );
      
      
       // Slot 20 then slot 0, 0.05 and 0.1 times weight, so 20 kg shows "1-2mg".
       addDose ( 
            new DosageRow("Morphine",
                "0.05-0.1mg/kg, max 15mg\nRate: over 5min",
                 "" + doseStrings[20]+ "-" + doseStrings[0]+"mg") );
      
       // Slot 9 then slot 21, 0.01 and 0.02 times weight, so 20 kg shows "0.2-0.4mg".
       addDose ( 
           new DosageRow("Dilaudid",
                "0.01-0.02mg/kg\nRate: over 3-5min",
                 "" +  doseStrings[9] + "-" +   doseStrings[21]+"mg") );
    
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
      
      baseDoses[0] = weightKg * 0.1;  // morphine high
      baseDoses[1] = weightKg * 5.0;   
      baseDoses[2] = weightKg * 0.25;  
      baseDoses[3] = weightKg * 3;  
      baseDoses[4] = weightKg * 0.2; // not used
      baseDoses[5] = weightKg * 0.6; // not used
      baseDoses[6] = weightKg * 1.0; // fentanyl low
      baseDoses[7] = weightKg * 2.0; // fentanyl high
      baseDoses[8] = weightKg * 20.0; //  not used
      baseDoses[9] = weightKg * 0.01; // dilaudid low
      baseDoses[10] = weightKg * 0.5;  // not used
      baseDoses[11] = weightKg * 4.0; // not used
      baseDoses[12] = weightKg * 10.0; // not used
      baseDoses[13] = weightKg * 50.0; // not used
      baseDoses[14] = weightKg * 25.0; // not used
      baseDoses[15] = weightKg * 75.0; // not used
      baseDoses[16] = weightKg * 0.15; // not used
      baseDoses[17] = weightKg * 0.75; // not used
      baseDoses[18] = weightKg * 15.0; // not used
      baseDoses[19] = weightKg * 0.15; // not used
      baseDoses[20] = weightKg * 0.05;  // morphine low
      baseDoses[21] = weightKg * 0.02;  // dilaudid high
      
      // Prepare an array of the doses as strings with at most two decimal places
      for ( int i=0; i<baseDoses.length; i++)
        {
        // Every slot is formatted, so all 22 must be assigned above.
        doseStrings[i] = String.valueOf(formatter.format(baseDoses[i]));
        };
      
      }
  
  };
