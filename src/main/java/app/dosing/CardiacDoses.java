package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * This class is used to calculate a list of resuscitation dosages
 * based on the patient's weight.  The DosageRow objects contain entries for 
 * each drug.  This is a fairly long list since it encompasses drugs for both
 * cardiac arrests and hypotension.
 *******************************************************************/

public class CardiacDoses 
  {
  /**
   * Raw doses by slot, 19 here; doseStrings holds the text at the same index. Many rows share a
   * slot, so a factor change alters every row reading it.
   */
  Double [] baseDoses;
  
  /**
   * Magnesium is capped before formatting, so it gets its own text fields instead of doseStrings
   * entries.
   */
  double magnesiumLowMg, magnesiumHighMg;
  String magnesiumLowText, magnesiumHighText;
  
  // Patient weight in kilograms
  double weightKg;
  
  String atropineDose;
  
  String [] doseStrings;
  
  // Format dose strings to at most two decimal places
  DecimalFormat formatter;
    
  // Doses list
  private List doseList;

  // Constructor
  public CardiacDoses()
    {
    // Patient weight
    weightKg = MainActivity.patientWeight;
    // Format dose strings to at most two decimal places
    formatter = new DecimalFormat("0.##");
    
    
    // List to store doses
    doseList = new ArrayList();
    // Array to hold calculated doses for each drug
    baseDoses = new Double [19];
    
    // Set up the array of string doses -- it has the same length as the array
    // of "raw" doses.
    doseStrings = new String [baseDoses.length];
    
    // Must run before the rows: it fills doseStrings, atropineDose and the magnesium texts.
    calculateBaseDoses();
    

      addDose ( 
            new DosageRow("Adenosine",
                "0.1mg/kg\nRate: rapid push & rapid flush",
                 "" +  doseStrings[0] + "mg") );
      
       addDose ( 
            new DosageRow("Amiodarone (VF/VT)",
                "5mg/kg\nRate: rapid bolus",
                 "" + doseStrings[1] + "mg") );
      
       addDose ( 
           new DosageRow("Amiodarone (perfusing tachy)",
                "5mg/kg up to 15mg/kg\nRate: over 20-60min",
                 "" +  doseStrings[2] + "mg") );
      
      // Set in calculateMagnesiumAndAtropine: 0.02 mg/kg, at least 0.1mg and capped at 0.5mg.
      addDose ( 
            new DosageRow("Atropine",
                "0.02mg/kg, min dose 0.1mg max single dose 0.5-1mg",
                 atropineDose) );
      
      addDose ( 
            new DosageRow("Calcium chloride 10% (27.2mg/ml)",
                "0.2ml/kg\nRate: over 10 seconds in cardiac arrest",
                 "" +    doseStrings[4] + "ml") );
      
       addDose ( 
           new DosageRow("Calcium gluconate 10% (9mg/ml)",
                "0.6-1ml/kg\nRate: 5-10mins in perfusing patients",
                 "" +    doseStrings[5]+ "-" +   doseStrings[6]+ "ml") );
      
       addDose ( 
           new DosageRow("Dopamine",
                "2-20mcg/kg/min",
                 "" +  doseStrings[7] + "-" +   doseStrings[8]+ "mcg/min") );
      
       addDose ( 
            new DosageRow("Dobutamine",
                "2-20mcg/kg/min",
                 "" +  doseStrings[7] + "-" +   doseStrings[8]+ "mcg/min") );
      
      
       // 0.1 ml/kg of the 1:10,000 solution, so 10 kg shows "1ml".
       addDose ( 
            new DosageRow("Epinephrine",
                "0.1ml/kg of 1:10,000 soln, 0.01mg/kg, max 1mg,Q 3-5mins",
                 "" +   doseStrings[9] + "ml") );
      
       addDose ( 
           new DosageRow("Epinephrine continuous",
                "0.1-1mcg/kg/min",
                 "" +    doseStrings[9] + "mcg/min") );
      
       addDose ( 
            new DosageRow("Glucose",
                "0.5-1gm/kg/dose",
                 "" +  doseStrings[10] + "-" +   doseStrings[6] + "gm") );
       
       addDose ( 
            new DosageRow("Glucose 50%",
                "1-2ml/kg/dose",
                 "" +  doseStrings[6] + "-" +   doseStrings[7] + "ml") );
       
       
       addDose ( 
             new DosageRow("Glucose 25%",
                "2-4ml/kg/dose",
                 "" +  doseStrings[7] + "-" +   doseStrings[11] + "ml") );
       
       
       addDose ( 
           new DosageRow("Glucose 10%",
                "5-10 ml/kg/dose",
                 "" +  doseStrings[2] + "-" +    doseStrings[12] + "ml") );
       

       addDose ( 
           new DosageRow("Lidocaine",
                "1mg/kg\nRate: over 2-4min",
                 "" +  doseStrings[6] + "mg") );
       
       
       addDose ( 
           new DosageRow("Lidocaine continuous",
                "20-50mcg/kg/min",
                 "" +  doseStrings[8] + "-" +  doseStrings[13] + "mcg/min") );
       
       // Low is slot 14 (25 mg/kg) capped at 1000, high is slot 13 (50 mg/kg) capped at 2000.
       addDose ( 
           new DosageRow("Magnesium sulfate",
                "25-50mg/kg/dose, max dose 2gms\nRate: 10-20min for asthma, slow push for torsades or hypomagnesemia",
                 "" +  magnesiumLowText + "-" +  magnesiumHighText + "mg") );
       
       addDose ( 
           new DosageRow("Milrinone",
                 "50-75mcg/kg/dose, over 10-60 mins\nRate: over 10-60min",
                 "" +   doseStrings[13] + "-" +  doseStrings[15] + "mcg") );
       
       addDose ( 
           new DosageRow("Milrinone continuous",
                 "0.15-0.75 mcg/kg/min",
                 "" +  doseStrings[16] + "-" +  doseStrings[17] + "mcg/min") );
       
       
       addDose ( 
           new DosageRow("Norepinephrine",
                 "0.1-2mcg/kg/min",
                 "" +  doseStrings[0] + "-" +  doseStrings[7] + "mcg/min") );
       
       addDose ( 
           new DosageRow("Procainamide",
                 "perfusing tachycardias, loading: 15mg/kg/dose\nRate: over 30-60min",
                 "" +  doseStrings[18] + "mg") );    
       
       
       addDose ( 
           new DosageRow("Sodium bicarbonate",
                 "1mEq/kg/dose\nRate: over 30min",
                 "" +  doseStrings[6] + "mEq") );  
       
       addDose ( 
           new DosageRow("Sodium nitroprusside",
                 "0.1-5mcg/kg/min",
                 "" +  doseStrings[0] + "-" +  doseStrings[2] + "mcg/min") );    
       
       
    };
    
    private void addDose ( DosageRow drug ) 
    {
    doseList.add(drug);
    };
    
    
    private void calculateMagnesiumAndAtropine() 
      {
      magnesiumLowMg  = baseDoses[14];
      magnesiumHighMg = baseDoses[13];
      
      // At 30 kg: 750-1500, uncapped. At 50 kg: 1250 and 2500 become 1000-2000.
      if (magnesiumLowMg  > 1000) magnesiumLowMg = 1000;
      if (magnesiumHighMg > 2000) magnesiumHighMg = 2000;
      
      magnesiumLowText = String.valueOf(formatter.format(magnesiumLowMg));
      magnesiumHighText = String.valueOf(formatter.format(magnesiumHighMg));
      
      // Atropine dose
      atropineDose = doseStrings[3] + "mg";
      // The cap is checked on the raw value: 10 kg shows "0.2mg", 30 kg (0.6) shows "0.5mg".
      if ( baseDoses[3] > 0.5) {atropineDose = "0.5mg";};
      // 3 kg (0.06) shows "0.1mg", the minimum dose.
      if ( baseDoses[3] < 0.1) {atropineDose = "0.1mg";};
      
      };
  
  
  
    
    
  public List getDoses()
    {
    return ( doseList );
    };
    
    
  public void calculateBaseDoses() 
    {
      
      // Slot 0 (0.1/kg) is read by adenosine, norepinephrine low and nitroprusside low.
      baseDoses[0] = weightKg * 0.1;      
      baseDoses[1] = weightKg * 5.0;   
      // Slot 2 (5/kg) feeds amiodarone perfusing, glucose 10% low and nitroprusside high. Slot 1
      // holds the same factor for VF/VT.
      baseDoses[2] = weightKg * 5.0;  
      baseDoses[3] = weightKg * 0.02; 
      baseDoses[4] = weightKg * 0.2; // calcium chloride
      baseDoses[5] = weightKg * 0.6; // calcium gluconate low
      // Also read by glucose high, glucose 50% low, lidocaine and sodium bicarbonate.
      baseDoses[6] = weightKg * 1.0; // calcium gluconate hi
      // Also feeds dobutamine low, glucose 50% high, glucose 25% low and norepinephrine high.
      baseDoses[7] = weightKg * 2.0; // dopamine low
      // Shared with dobutamine high and lidocaine continuous low.
      baseDoses[8] = weightKg * 20.0; // dopamine high
      baseDoses[9] = weightKg * 0.1; // epinephrine
      baseDoses[10] = weightKg * 0.5;  // glucose 0.5gm /kg
      baseDoses[11] = weightKg * 4.0; // glucose 25%
      baseDoses[12] = weightKg * 10.0; // glucose 10% max
      // Also gives milrinone low and lidocaine continuous high.
      baseDoses[13] = weightKg * 50; // mag high
      baseDoses[14] = weightKg * 25.0; // mag low
      baseDoses[15] = weightKg * 75.0; // milrinone hi
      baseDoses[16] = weightKg * 0.15;  // milrinone continuous lo
      baseDoses[17] = weightKg * 0.75;  //milrinone continuouus hi
      baseDoses[18] = weightKg * 15.0; // procainamide
      
      
      // Prepare an array of the doses as strings with at most two decimal places
      for ( int i=0; i<baseDoses.length; i++)
        {
        // Every slot is formatted, so all 19 must be assigned above.
        doseStrings[i] = String.valueOf(formatter.format(baseDoses[i]));
        };
      
      // Runs after the loop because it reads doseStrings[3].
      calculateMagnesiumAndAtropine();
      };
  
  
  };
