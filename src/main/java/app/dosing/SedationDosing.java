/*
 * Builds the sedation table in the same way as IntubationDosing. The constructor runs computeDoses
 * to turn the patient weight into per-kilogram products and their rounded texts, then appends the
 * sedative and neuromuscular blocker rows. Slots 23 to 26 add the propofol bolus and maintenance
 * factors. Only lorazepam and etomidate get capped strings, and the vecuronium row appears only
 * above a weight threshold.
 */
package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SedationDosing {
    Double[] doses = new Double[27];
    String lorazepamDose;
    String etomidateDose;
    String[] formatted = new String[doses.length];
    /**
     * Copied once at construction, so the rows reflect the weight at that moment.
     */
    double weight = MainActivity.patientWeight;
    DecimalFormat format = new DecimalFormat("0.##");
    private List rows;


    public SedationDosing(){
        rows = new ArrayList();
        // Runs before the rows because each amount reads formatted or the capped strings.
        computeDoses();

        addRow(new DosageRow("SEDATIVES:","","") );
        addRow(new DosageRow("Etomidate", "0.2-0.6 mg/kg, MAX: 20mg", etomidateDose));
        addRow(new DosageRow("Ketamine", "1-2mg/kg", formatted[6]+"-"+formatted[7]+"mg" ) );
        addRow(new DosageRow("Lorazepam (Ativan®)", "0.05-0.1mg/kg",lorazepamDose ));
        addRow(new DosageRow("Midazolam (Versed®)", "0.1mg/kg",formatted[0]+"mg" ));
        addRow(new DosageRow("Propofol (Diprivan®)", "2.5-3.5mg/kg, not recommended <3 y/o", formatted[23]+"-"+formatted[24]+"mg" ));
        // Slots 25 and 26 are mcg per kilogram per minute times weight, so 10kg reads
        // 1250-3000mcg/min.
        addRow(new DosageRow("Propofol (Diprivan®) maint.", "125-300mcg/kg/min", formatted[25]+"-"+formatted[26]+"mcg/min" ));
        // Reuses slots 7 and 11, the 2 and 4 per-kilogram products; 15kg gives 30-60mg.
        addRow(new DosageRow("Thiopental (Pentothal®)", "2-4mg/kg", formatted[7]+"-"+formatted[11]+"mg" ));

        addRow(new DosageRow("" , "", ""));
        addRow(new DosageRow("NEUROMUSCULAR BLOCKERS:","","") );

        addRow(new DosageRow("Cisatracurium (Nimbex®)", "0.1-0.2mg/kg", formatted[9]+"-"+formatted[4]+"mg" ));
        addRow(new DosageRow("Rocuronium", "0.6-1.2mg/kg", formatted[5]+"-"+formatted[21]+"mg" ));
        // Only the upper bound is capped, past 75kg; for example, 80kg gives 80-150mg.
        addRow(new DosageRow("Succinylcholine", "1-2mg/kg, MAX: 150mg",formatted[6]+"-"+(doses[7]>150.0 ? "150" : formatted[7])+"mg" ));
        // The test is strictly greater, so at exactly 20kg the row is left out.
        if(weight>20.0){
            addRow(new DosageRow("Vecuronium", "0.01mg/kg, pt is >20kg", formatted[22]+"mg") );
        }

    }

    private void addRow(DosageRow row) {
        rows.add(row);
    }

    private void computeLorazepamDose(){
        lorazepamDose = formatted[0]+"mg";
        // Capped above 40kg; 45kg gives 4mg instead of 4.5mg.
        if(doses[0]>4.0){
            lorazepamDose = "4mg";
        }

    }

    private void computeEtomidateDose(){
        etomidateDose =formatted[4]+"-"+formatted[5]+"mg";
        // Only the upper bound becomes 20, once 0.6mg/kg exceeds 20; 50kg gives 10-20mg.
        if(doses[5]>20.0){
            etomidateDose = formatted[4]+"-"+"20mg";
        }
    }

    public List getRows() {

        return rows;
    }


    public void computeDoses() {

        // Slots 0 to 22 use the same factors as in IntubationDosing; for 10kg, doses[23] is 25 and
        // doses[24] is 35.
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

        doses[23] = 2.5*weight;
        // 2.5mg/kg

        doses[24] = 3.5*weight;
        //3.5mg/kg

       doses[25] = 125.0*weight;
       //125mcg/kg

        doses[26] = 300.0*weight;
       //300mcg/kg



        for (int i = 0; i < doses.length; i++) {
            formatted[i] = String.valueOf(format.format(doses[i]));
        }

        // Run last, after formatted is filled, since both read it.
        computeLorazepamDose();
        computeEtomidateDose();
    }
}
