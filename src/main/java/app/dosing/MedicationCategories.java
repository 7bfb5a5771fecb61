/*
 * Builds an ordered list of eleven MenuEntry items, each pairing a category title with a drawable
 * resource id from R. The constructor fills the list through addCategory, and getCategories hands
 * it out.
 */
package app.dosing;

import com.calvevex.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MedicationCategories
  {
  DecimalFormat formatter;    
  // Category list
  private List categories; 
  
  // Constructor
  public MedicationCategories()
    {  
    // Format dose strings to at most two decimal places
    formatter = new DecimalFormat("0.##");
    // Raw ArrayList, so elements come back as Object and callers must cast them to MenuEntry.
    categories = new ArrayList();
     
     // Entries keep the order of these calls, so moving a call moves that category's position in
     // the list.
     addCategory (
        new MenuEntry ("Resuscitation Medications", R.drawable.resus_icontwo) );
     
     addCategory (
         new MenuEntry ("Seizure Medications", R.drawable.seizure_icontwo) );
      
     addCategory (
         new MenuEntry ("Sedation and Paralysis", R.drawable.sedate_icon) );
     
     addCategory (
         new MenuEntry ("Anaphylaxis Medications", R.drawable.allergy_icontwo) );
          
     addCategory (
           new MenuEntry ("RSI Medications", R.drawable.rsi_icontwo) );
     
     addCategory (
           new MenuEntry ("Narcotic Medications", R.drawable.narcotic_icontwo) );
     
     addCategory (  
           new MenuEntry ("Reversal and Overdose Medications", R.drawable.overdose_icontwo) );
     
    
     addCategory (
          new MenuEntry ("ICP Medications", R.drawable.icp_icontwo) );
      

     addCategory (
          new MenuEntry ("Burns", R.drawable.burn_icontwo) );
     
     
     addCategory (   
        new MenuEntry ("Resuscitation Fluids and Urine", R.drawable.maint_icontwo) );  
     
     
     addCategory ( 
        new MenuEntry ("Modified Glascow Coma Scale", R.drawable.gcs_icon) );  
     
    
    }; // end Menu category constructor
    
  
  
  // add a category to the list 
  private void addCategory ( MenuEntry category ) 
    {
    categories.add(category);
    };

  
  
  // Return the categories
  public List getCategories()
    {
    // Returns the same list instance, not a copy, so a caller's add or remove changes this
    // object's categories.
    return ( categories );
    };

  };
