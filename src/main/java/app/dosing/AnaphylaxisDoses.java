package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * This class is used to calculate a list of anaphylaxis-related drug dosages
 * based on the patient's weight.  The DosageRow objects contain entries for 
 * each drug.
 *******************************************************************/

public class AnaphylaxisDoses
  {
  /**
   * Raw doses by slot; doseStrings holds the formatted text at the same index. Weight is read once
   * at construction, so a later weight change needs a new instance.
   */
  Double [] baseDoses;
  
  // Patient weight in kilograms
  double weightKg;
  
  String [] doseStrings;
  
  // Format dose strings to at most two decimal places
  DecimalFormat formatter;
  String epinephrineDiluteDose,epinephrineStrongDose;
    
    // Doses list
  private List doseList;

  // Constructor
  public AnaphylaxisDoses()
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
    
    // Must run before any row is built, since the rows and both epinephrine strings read values it
    // fills in.
    calculateBaseDoses();
            

      // Slot 12 then slot 8, 10 and 20 times weight, so a 15 kg child shows "150-300ml".
      addDose ( 
          new DosageRow("Fluids",
                "10-20ml/kg, NS LR or 5% albumin",
                 "" + doseStrings[12] + "-" + doseStrings[8] + "ml") );
      
      addDose ( 
         new DosageRow("Epinephrine 1:10,000",
                "0.01ml/kg IV/IO, max 0.3ml, q5min",
                 epinephrineDiluteDose) );
      
       addDose ( 
           new DosageRow("Epinephrine 1:1,000",
                "0.1ml/kg SQ/IM, max 0.3-0.5ml, q5min",
                 epinephrineStrongDose) );
      
       addDose ( 
            new DosageRow("Diphenhydramine (Benadryl\u00AE)",
                "1mg/kg, max 50mg\nRate: over 10min, Max 25mg/min",
                 "" + doseStrings[6] + "mg") );
       
       addDose (
            new DosageRow("Methylprednisolone(Solu-Medrol\u00AE)",
                "1-2mg/kg, max 250mg\nRate: 15-30min",
                 "" +   doseStrings[6] + "-" + doseStrings[7]+ "mg") );
       
       addDose ( 
           new DosageRow("Ranitidine (Zantac\u00AE)",
                "1mg/kg, max 50mg\nRate: 10-15min",
                 "" +  doseStrings[6] + "mg") );
    
    };

  private void addDose ( DosageRow drug ) 
    {
    doseList.add(drug);
    };
  
  private void calculateDiluteEpinephrine()
    {
    // Slot 21 is 0.01 times weight. The raw value, not the rounded text, is checked against the
    // 0.3ml cap, so 40 kg (0.4) shows "0.3ml".
    epinephrineDiluteDose = doseStrings[21] + "ml";
    if ( baseDoses[21] > 0.3) {epinephrineDiluteDose = "0.3ml";};
    };
  
  private void calculateStrongEpinephrine()
    {
    // Slot 0 is 0.1 times weight, capped at 0.3ml: 2 kg shows "0.2ml", 5 kg shows "0.3ml".
    epinephrineStrongDose = doseStrings[0] + "ml";
    if ( baseDoses[0] > 0.3) {epinephrineStrongDose = "0.3ml";};
    };
  
  
  public List getDoses ( ) {return ( doseList );};
  
  public void calculateBaseDoses() 
      {
      
      baseDoses[0] = weightKg * 0.1;      
      // [1] - [3] not used for anaphylaxis
      baseDoses[1] = weightKg * 5.0;   
     
      baseDoses[2] = weightKg * 0.25;  // not used
      baseDoses[3] = weightKg * 0.02;  // not used 
      
      baseDoses[4] = weightKg * 0.2; // not used
      baseDoses[5] = weightKg * 0.6; // not used
      baseDoses[6] = weightKg * 1.0; // Benadryl
      baseDoses[7] = weightKg * 2.0; // methylprednisolone
      baseDoses[8] = weightKg * 20.0;  // Fluid bolus 2
      baseDoses[9] = weightKg * 0.1; // not used
      baseDoses[10] = weightKg * 0.5; // not used
      baseDoses[11] = weightKg * 4.0; // not used
      baseDoses[12] = weightKg * 10.0;  // Fluid bolus 3
      baseDoses[13] = weightKg * 50.0; // not used
      baseDoses[14] = weightKg * 25.0; // not used
      baseDoses[15] = weightKg * 75.0; // not used
      baseDoses[16] = weightKg * 0.15; // not used
      baseDoses[17] = weightKg * 0.75; // not used
      baseDoses[18] = weightKg * 15.0; // not used
      baseDoses[19] = weightKg * 0.15; // not used
      baseDoses[20] = weightKg * 0.05;  // not used
      // Epinephrine dilute
      baseDoses[21] = weightKg * 0.01;  
      
      // Prepare an array of the doses as strings with at most two decimal places
      for ( int i=0; i<baseDoses.length; i++)
        {
        // Every slot is formatted, so all 22 must be assigned above; the decimal separator follows
        // the default locale.
        doseStrings[i] = String.valueOf(formatter.format(baseDoses[i]));
        };
      // Both run after the loop because they read doseStrings, which is null until the loop fills
      // it.
      calculateDiluteEpinephrine();
      calculateStrongEpinephrine();
      
      };
 
  };
