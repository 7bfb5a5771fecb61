/*
 * Holds one table row: a drug title, its per-kilogram dose text and the computed amount; toString
 * shows only the title.
 */
package app.dosing;

public class DosageRow {

    public String title;
    public String dose;
    public String amount;

    public DosageRow(String title, String dose, String amount) {
        this.title = title;
        this.dose = dose;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return title;
    }
}
