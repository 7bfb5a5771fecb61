/*
 * Builds the seizure medication table. The constructor runs computeDoses, which turns the patient
 * weight into per-kilogram products and rounded texts, then derives the diazepam and lorazepam
 * strings with their caps. Rows are appended in a fixed order with no headings. Each amount either
 * pairs two formatted slots as a low-high range or uses a single slot, and getRows hands back the
 * list itself.
 */
package app.dosing;

import com.calvevex.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SeizureDosing {
    Double[] doses = new Double[21];
    /**
     * Copied once at construction from MainActivity.patientWeight.
     */
    double weight = MainActivity.patientWeight;
    DecimalFormat format = new DecimalFormat("0.##");
    String[] formatted = new String[doses.length];
    private List rows;
    String diazepamDose;
    double diazepamMinDose;
    double diazepamMaxDose;
    String minDoseText;
    String maxDoseText;
    String lorazepamDose;


    public SeizureDosing(){
        rows = new ArrayList();
        // Must run first, since the rows read formatted, diazepamDose and lorazepamDose.
        computeDoses();

        addRow(new DosageRow("Diazepam (Valium®)", "0.25-0.5 mg/kg, q15-30min,max 10mg\nRate: over 2-5min or 2mg/min", diazepamDose));
        addRow(new DosageRow("Lorazepam (Ativan®)", "0.1mg/kg, max 4mg\nRate: over 2-5min or 2mg/mi", lorazepamDose));
        addRow(new DosageRow("Midazolam (Versed®)", "0.1-0.15mg/kg", formatted[0]+"-"+formatted[19]+"mg"));
        // Slot 20 is 0.05mg/kg and slot 0 is 0.1mg/kg, so 20kg gives 1-2mg/hr.
        addRow(new DosageRow("Midazolam continuous", "0.05-0.1 mg/kg/hr", formatted[20]+"-"+formatted[0]+"mg/hr"));
        addRow(new DosageRow("Pentobarbital", "5-15mg/kg\nRate: 1mg/kg/min, Max 30mg/min", formatted[1]+"-"+formatted[18]+"mg"));
        // Slot 10 is 0.5 per kilogram and slot 1 is 5, so 10kg reads 5-50mg/hr.
        addRow(new DosageRow("Pentobarbital continuous", "0.5-5mg/kg/hr", formatted[10]+"-"+formatted[1]+"mg/hr"));
        addRow(new DosageRow("Phenobarbital", "15-20mg/kg, repeat 5mg/kg q15-30min,max 30mg/kg", formatted[18]+"-"+formatted[8]+"mg"));
        addRow(new DosageRow("Phenytoin (Dilantin®)", "20mg/kg\nRate: 1-3mg/kg/min, Max 50mg/min", formatted[8]+"mg"));
        // Uses the same 20 per-kilogram slot as phenytoin, labelled in PE units.
        addRow(new DosageRow("Fosphenytoin (Cerebyx®)", "20mg PE/kg\nRate: 1-3mg PE/kg/min, Max 150mg PE/min", formatted[8]+"mg PE" ));
        addRow(new DosageRow("Valporic Acid (Depacon®)", "15-20mg/kg\nRate: over 60 min, Max 20mg/min", formatted[18]+"-"+formatted[8]+"mg" ));
    }

    private void addRow(DosageRow row) {
        rows.add(row);
    }

    private void computeDiazepamDose(){
        // Slots 2 and 10 are 0.25 and 0.5mg/kg, formatted here separately from the formatted
        // array.
        diazepamMinDose = doses[2];
        diazepamMaxDose = doses[10];

        minDoseText = String.valueOf(format.format(diazepamMinDose));
        maxDoseText = String.valueOf(format.format(diazepamMaxDose));

        diazepamDose = minDoseText+"-"+maxDoseText+"mg";

        // If either end exceeds 10, the whole range becomes 10mg; the upper end passes 10 above
        // 20kg, so 30kg (7.5-15) shows 10mg while 10kg shows 2.5-5mg.
        if(diazepamMinDose>10.0 || diazepamMaxDose>10.0){
            diazepamDose = "10mg";
        }

    }

    private void computeLorazepamDose(){
        lorazepamDose = formatted[0]+"mg";

        // Capped above 40kg; 60kg gives 4mg.
        if(doses[0]>4.0){
            lorazepamDose = "4mg";
        }
    }

    public List getRows() {
        return rows;
    }


    public void computeDoses(){

        // Each slot is the weight times the factor noted after it; slot 20 is 0.05mg/kg.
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
        doses[20]= 0.05*weight;

        for(int i = 0; i< doses.length; i++) {
            formatted[i] = String.valueOf(format.format(doses[i]));
        }

        // Diazepam reads doses directly and lorazepam reads formatted, so both must follow the
        // loop above.
        computeDiazepamDose();
        computeLorazepamDose();


    }
}
