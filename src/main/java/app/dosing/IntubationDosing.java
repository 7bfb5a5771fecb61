/*
 * Builds the intubation table for one patient weight. The constructor first runs computeDoses,
 * which multiplies the weight by fixed per-kilogram factors into doses, formats each into
 * formatted, and derives the capped strings and the tube size. It then appends DosageRow entries
 * in display order, where rows with an empty dose and amount act as section headings or blank
 * spacers. Each amount picks formatted entries by index, so a row's index must match the factor
 * stored at that index in computeDoses.
 */
package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IntubationDosing {
    Double[] doses = new Double[23];
    String[] formatted = new String[doses.length];
    /**
     * Read once when the object is created; computeDoses uses this field, so a later change to
     * MainActivity.patientWeight needs a new instance.
     */
    double weight = MainActivity.patientWeight;
    /**
     * Up to two decimals with no trailing zeros: 2.0 shows as 2, and 1.234 as 1.23.
     */
    DecimalFormat format = new DecimalFormat("0.##");
    String lorazepamDose;
    String etomidateDose;
    String atropineDose;
    private List rows;

    String tubeSize;

    public IntubationDosing(){
        rows = new ArrayList();

        // Must run before any row is added, because every amount below reads formatted, the capped
        // strings or tubeSize.
        computeDoses();

        addRow(new DosageRow("ET Tube Size:", "", tubeSize));

        addRow(new DosageRow("PREMEDICATIONS:","","") );

        // For 20kg this reads 1-2mg: formatted[20] is 0.05mg/kg and formatted[0] is 0.1mg/kg.
        addRow(new DosageRow("Morphine", "0.05-0.1mg/kg, max 15mg, over 5min", formatted[20]+"-"+formatted[0]+"mg"));
        addRow(new DosageRow("Atropine", "0.02mg/kg, MIN: 0.1mg", atropineDose));
        addRow(new DosageRow("Lidocaine", "1mg/kg", formatted[6]+"mg"));
        // Slots 6 and 7 are the 1 and 2 per-kilogram products; only the unit text differs from the
        // ketamine row.
        addRow(new DosageRow("Fentanyl", "1-2mcg/kg", formatted[6]+"-"+formatted[7]+"mcg" ));
        addRow(new DosageRow("Vecuronium", "0.1mg/kg", formatted[0]+"mg"));

        addRow(new DosageRow("" , "", ""));
        addRow(new DosageRow("INDUCTION/SEDATING AGENTS:","","") );


        addRow(new DosageRow("Etomidate", "0.2-0.6 mg/kg, MAX: 20mg", etomidateDose));
        addRow(new DosageRow("Ketamine", "1-2mg/kg", formatted[6]+"-"+formatted[7]+"mg" ) );
        addRow(new DosageRow("Midazolam (Versed®)", "0.1mg/kg",formatted[0]+"mg" ));
        addRow(new DosageRow("Lorazepam (Ativan®)", "0.05-0.1mg/kg",lorazepamDose ));


        addRow(new DosageRow("" , "", ""));
        addRow(new DosageRow("PARALYTIC AGENTS:","","") );

        addRow(new DosageRow("Cisatracurium (Nimbex®)", "0.1-0.2mg/kg", formatted[9]+"-"+formatted[4]+"mg" ));
        addRow(new DosageRow("Rocuronium", "0.6-1.2mg/kg", formatted[5]+"-"+formatted[21]+"mg" ));
        // Only the upper bound is capped, past 75kg; for example, 80kg gives 80-150mg.
        addRow(new DosageRow("Succinylcholine", "1-2mg/kg, MAX: 150mg",formatted[6]+"-"+(doses[7]>150.0 ? "150" : formatted[7])+"mg" ));
        // Added at every weight here; the under-20kg note is only in the dose text.
        addRow(new DosageRow("Vecuronium", "0.01mg/kg, not recommended if <20kg", formatted[22]+"mg") );

    }



    private void addRow(DosageRow row) {
        rows.add(row);
    }

    private void computeLorazepamDose(){
        lorazepamDose = formatted[0]+"mg";
        // Capped once 0.1mg/kg passes 4, above 40kg; for example, 50kg gives 4mg and 30kg gives
        // 3mg.
        if(doses[0]>4.0){
            lorazepamDose = "4mg";
        }

    }

    private void computeEtomidateDose(){
        etomidateDose =formatted[4]+"-"+formatted[5]+"mg";
        // Only the upper bound becomes 20, once 0.6mg/kg exceeds 20 (above about 33.3kg); for
        // example, 40kg gives 8-20mg.
        if(doses[5]>20.0){
            etomidateDose = formatted[4]+"-"+"20mg";
        }
    }

    // Keeps the atropine dose between 0.1mg and 0.5mg.
    private void computeAtropineDose(){
        // formatted[3] is 0.02mg/kg; the upper cap applies past 25kg, so 30kg (0.6) shows 0.5mg.
        atropineDose = formatted[3]+"mg";
        if(doses[3]>0.5){
            atropineDose = "0.5mg";
        }
        // The minimum applies below 5kg; for example, 3kg gives 0.06, shown as 0.1mg.
        if(doses[3]<0.1){
            atropineDose = "0.1mg";
        }
    }

    /**
     * Ranges are checked in order with inclusive upper limits, so 8kg gives 3.5 and 8.1kg gives
     * 4.0; zero or negative weight gives 3.0, and anything above 49kg gives 7.0.
     */
    private void computeTubeSize(){
        if (weight<=3.0){
            tubeSize = "3.0";
        }else if (weight>3.0 && weight<=8.0){
            tubeSize = "3.5";
        }
        else if(weight>8.0 && weight<=14.0){
            tubeSize = "4.0";
        }
        else if(weight>14.0 && weight<=17.0){
            tubeSize = "4.0-4.5";
        }
        else if(weight>17.0 && weight<=19.0){
            tubeSize = "5.0";
        }
        else if(weight>19.0 && weight<=24.0){
            tubeSize = "5.0-5.5";
        }
        else if(weight>24.0 && weight<=34.0){
            tubeSize = "6.0";
        }
        else if(weight>34.0 && weight<=39.0){
            tubeSize = "6.0-6.5";
        }
        else if(weight>39.0 && weight<=49.0){
            tubeSize = "6.5";
        }
        else{
            tubeSize = "7.0";
        }
    }

    /**
     * Returns the list itself, so callers share it with this object.
     */
    public List getRows() {

        return rows;
    }


    public void computeDoses() {

        // Each slot holds the weight times the factor in the comment after it; for 20kg, doses[5]
        // is 12 and doses[21] is 24.
        doses[0] = 0.1*weight;
        //0.1mg/kg
        doses[1] = 5.0*weight;
        //5mg/kg
        doses[2] = 0.25*weight;
        //0.25mg/kg
        doses[3] = 0.02*weight;
        //0.02mg/kg
        doses[4] = 0.2*weight;
        //0.2mg/kg
        doses[5] = 0.6*weight;
        //0.6mg/kg
        doses[6] = 1.0*weight;
        //1mg/kg
        doses[7] = 2.0 *weight;
        //2mg/kg
        doses[8] = 20.0*weight;
        //20mg/kg
        doses[9] = 0.1*weight;
        //0.1mg/kg
        doses[10] = 0.5*weight;
        //0.5mg/kg
        doses[11] = 4.0*weight;
        //4mg/kg
        doses[12] = 10.0*weight;
        //10mg/kg
        doses[13] = 50.0*weight;
        //50mg/kg
        doses[14] = 25.0*weight;
        //25mg/kg
        doses[15] = 75.0*weight;
        //75mg/kg
        doses[16] = 0.15*weight;
        //0.15mg/kg
        doses[17] = 0.75*weight;
        //0.75mg/kg
        doses[18] = 15.0*weight;
        //15mg/kg
        doses[19] = 0.15*weight;
        //0.15mg/kg

        doses[20] = 0.05*weight;
        //0.05 mg/kg
        doses[21 ] = 1.2*weight;
        //1.2mg/kg

        doses[22] = 0.01*weight;
        //0.01mg/kg


        for (int i = 0; i < doses.length; i++) {
            // The caps below compare the unrounded doses, while the strings use these rounded
            // texts.
            formatted[i] = String.valueOf(format.format(doses[i]));
        }

        // These run last because they read formatted, filled just above; calling computeDoses
        // again refreshes these strings but not rows already built.
        computeLorazepamDose();
        computeEtomidateDose();
        computeAtropineDose();
        computeTubeSize();
    }

}
