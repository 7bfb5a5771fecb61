/*
 * Works out burn fluid volumes for the weight held in MainActivity. The burn can be given as a
 * percent or as an area in m², and the body surface area is either typed in or derived from
 * height. A button press runs validateAndCalculate, which turns blank inputs into 0 before
 * calculate parses them. calculate picks the BSA and burn figures and leaves them in the fields
 * that the three show methods read. Each result branch resets those fields after display, and a
 * second button clears every input and output.
 */
package com.calvevex;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BurnActivity extends Activity {
	
		TextView weightView;
		TextView pTotalView;
		TextView pEightView;
		TextView pSixteenView;
		TextView bTotalView;
		TextView bEightView;
		TextView bSixteenView;
		TextView bbTotalView;
		TextView bbColloidView;
		TextView bbRlView;
		TextView urineOutputView;
		TextView pMlHrView;
		
		EditText bsaValueInput;
		EditText mSquaredInput;
		EditText bsaM2Input;
		EditText heightInput;
		
		double burnArea;
		double burnPercent;
		double bsa; // body surface area in m2
		/**
		 * Read once, when the activity object is built, so later changes to
		 * MainActivity.patientWeight do not reach this screen's volumes.
		 */
		double weight = MainActivity.patientWeight; // gets patient weight from MainActivity
		
		/**
		 * Prints at most two decimals and drops trailing zeros, so 1050.0 shows as 1050.
		 */
		DecimalFormat formatter = new DecimalFormat("0.##"); // decimal formatter
				
		   /**
		    * Each parse gets a number only because validateAndCalculate has already written 0 into
		    * blank or lone-dot fields. A typed m² BSA wins over one computed from height, and a
		    * typed m² burn area wins over a percent. A percent with no BSA yields only the
		    * weight-based totals.
		    */
		   private void calculate(){        // Calculation method.  
			   String sBsaValueInput = bsaValueInput.getText().toString();
			   String sHeightInput = heightInput.getText().toString();
			   String sMSquaredInput = mSquaredInput.getText().toString();
			   String sBsaM2Input = bsaM2Input.getText().toString();

		      double iBsaValueInput = Double.parseDouble(sBsaValueInput);
		      double iHeightInput = Double.parseDouble(sHeightInput);
		      double iMSquaredInput = Double.parseDouble(sMSquaredInput);
		      double iBsaM2Input = Double.parseDouble(sBsaM2Input);
		      
		      
		      bsa = 0.0; // a press with no burn entered must not leave its BSA to the next one
		      pTotalView.setTextColor(pEightView.getTextColors()); // only a percent-only result is red
		      // get BSA value  
		      if ( iHeightInput > 0 || iMSquaredInput > 0){
			      if (iMSquaredInput > 0){                       // iMSquaredInput = user entered BSA value in M Squared field
			      bsa = iMSquaredInput;
			      }
			      else {
			    	  bsa = computeBsa(); // method returns bsa value
			      }
		      }
		      
		      // get burn percentage
		      if (iBsaValueInput > 0 || iBsaM2Input > 0){
			      // Example: 0.2 m² burned on a 0.8 m² patient gives 25 percent.
			      if (iBsaM2Input > 0  && bsa > 0)	{          // iBsaM2Input = burn area the user entered in M Squared
			    	  burnArea = iBsaM2Input;			    	  
			    	  burnPercent = (iBsaM2Input/bsa) * 100;  		    	  		    	  
			    	  showFluidVolumes();
				      showColloidVolumes();
				      showCrystalloidVolumes();			    	  
			    	  // The show methods read burnPercent, burnArea and bsa, so these are reset
			    	  // only after all three have run.
			    	  burnPercent = 0.0;
			    	  burnArea = 0.0;
			    	  bsa = 0.0;
			    	  return;
			      }
			      else if (iBsaValueInput > 0  && bsa > 0){
			    	  // Example: 10 percent of a 0.8 m² BSA is 0.08 m². burnPercent comes back to
			    	  // 10, give or take floating-point rounding, and is set so the show methods
			    	  // see it.
			    	  burnArea = ( (0.01 * iBsaValueInput) * bsa); // burn area in M Squared
			    	  burnPercent = (burnArea/bsa) * 100;
			    	  showFluidVolumes();
			    	  showColloidVolumes();
					  showCrystalloidVolumes();
					  burnPercent = 0.0;
					  burnArea = 0.0;
			    	  bsa = 0.0;
			    	  return;
			      }
			      else if (iBsaValueInput > 0){  // only the percent is known, no BSA
			    	  burnPercent = iBsaValueInput;
			    	  // The red total marks a result made without a BSA. The colloid and
			    	  // crystalloid views are blanked because both formulas use the BSA.
			    	  pTotalView.setTextColor(Color.parseColor("#FFFF0000")); // set text color
					   bTotalView.setText("");
					   bEightView.setText("");
					   bSixteenView.setText("");
					   bbTotalView.setText("");
					   bbColloidView.setText("");
					   bbRlView.setText("");
			    	  showFluidVolumes();
			    	  burnPercent = 0.0;
			    	  burnArea = 0.0;
			    	  bsa = 0.0;
			    	  return;
			      }						      
		      }
		}
		   
	    /**
	     * Rereads the height field and uses MainActivity.patientWeight directly, not the weight
	     * field. Example: height 120 and weight 25 give sqrt(3000/3600) ≈ 0.9129, kept as 0.91
	     * after half-even rounding to two places.
	     */
	    private double computeBsa(){
	    	      double height = Double.parseDouble(heightInput.getText().toString());  // gets value from input field
	    	      double resultValue = Math.sqrt(height * MainActivity.patientWeight/3600); // Mosteller formula
	    	      BigDecimal bd = new BigDecimal(resultValue);
	    	      bd = bd.setScale(2, RoundingMode.HALF_EVEN);
	    	      resultValue = bd.doubleValue();
	 	    	  
			      return resultValue;
		}	   
		   
		   
		   /**
		    * The total is maintenance plus 3 ml × weight × burn percent, split into two equal
		    * halves. At 20 kg and 10%: 1500 + 600 = 2100 ml, halves of 1050, and 131.25 ml/hr over the
		    * first 8 hours.
		    */
		   private void showFluidVolumes(){
			   	   
			   double maint = maintenanceFluid(); 			   
			   // burnPercent is on a 0-100 scale, such as 10, not 0.10.
			   double total = (maint) + (burnPercent * weight * 3); // burn percent times 3 times weight, plus maintenance
			   double halved = 0.5 * total;
			   
			   pTotalView.setText(String.valueOf(formatter.format(total) + "ml")); // formatter set to format total to number of decimal spaces		   
			   pEightView.setText(String.valueOf(formatter.format(halved) + "ml"));
			   pSixteenView.setText(String.valueOf(formatter.format(halved) + "ml"));
			   pMlHrView.setText(String.valueOf(formatter.format(halved/8) + "ml/hr"));
		   }
		   
		   /**
		    * Adds 5000 ml per m² burned to 2000 ml per m² of BSA, then splits the sum equally
		    * between the colloid and RL views. Example: 0.08 m² burned and 0.8 m² of BSA give 400
		    * + 1600 = 2000 ml, 1000 ml each.
		    */
		   private void showColloidVolumes(){
			   double burnAreaFluid = (5000.0 * burnArea);
			   double bsaFluid = (2000.0 * bsa);
			   double total = burnAreaFluid + bsaFluid;
			   
			   double halved = total*.5;
			   bbTotalView.setText(String.valueOf(formatter.format(total) + "ml"));
			   bbRlView.setText(String.valueOf(formatter.format(halved) + "ml"));
			   bbColloidView.setText(String.valueOf(formatter.format(halved) + "ml"));
		   }
		   
		   /**
		    * Adds 4 ml per kg per burn percent to 1500 ml per m² of BSA. Example: 20 kg, 10
		    * percent and 0.8 m² give 800 + 1200 = 2000 ml, in halves of 1000 ml.
		    */
		   private void showCrystalloidVolumes(){
			   double burnFluid = burnPercent * weight * 4;
				double bsaFluid = 1500.0 * bsa;
			   double total = burnFluid + bsaFluid;
			   double halved = total*0.5;
			   
			   bTotalView.setText(String.valueOf(formatter.format(total) + "ml"));
			   bEightView.setText(String.valueOf(formatter.format(halved) + "ml"));
			   bSixteenView.setText(String.valueOf(formatter.format(halved) + "ml"));
			   
	
		   }
		   
		   /**
		    * Examples: 8 kg gives 800 ml, 15 kg gives 1000 + 250 = 1250 ml, and 30 kg gives 1500 +
		    * 200 = 1700 ml. Exactly 10 kg takes the first branch, which gives the same 1000 ml the
		    * second branch would.
		    */
		   private double maintenanceFluid(){
				double maintenanceFluid = 0;
				if(weight <= 10){               // get the maintenance fluids by weight
					maintenanceFluid = 100 * weight;
				} else if (weight >= 10 && weight <= 20){
					maintenanceFluid = 1000 + (50*(weight-10));
				} else if (weight > 20){
					maintenanceFluid = 1500 + (20*(weight-20));
				}
						
				return maintenanceFluid;
			}
		   
		   /**
		    * Must run after setContentView and before any other method here, because they all
		    * dereference these fields.
		    */
		   private void bindViews(){
			   weightView =(TextView)findViewById(R.id.ptWeight);
			   pTotalView = (TextView)findViewById(R.id.pTotal);
			   pEightView = (TextView)findViewById(R.id.pEight);
			   pSixteenView = (TextView)findViewById(R.id.pSixteen);
			   bTotalView = (TextView)findViewById(R.id.bTotal);
			   bEightView = (TextView)findViewById(R.id.bEight);
			   bSixteenView = (TextView)findViewById(R.id.bSixteen);
			   bsaValueInput = (EditText)findViewById(R.id.bsaValue);
			   bsaM2Input = (EditText)findViewById(R.id.bsaM2);
			   mSquaredInput = (EditText)findViewById(R.id.mSquared);
			   bbTotalView = (TextView)findViewById(R.id.bbTotal);
			   bbColloidView = (TextView)findViewById(R.id.bbColloid);
			   bbRlView = (TextView)findViewById(R.id.bbRL);
			   heightInput = (EditText)findViewById(R.id.htCm);
			   urineOutputView = (TextView)findViewById(R.id.urineOutput);
			   pMlHrView = (TextView)findViewById(R.id.pMlHr);
		   }
		   
		   /**
		    * A blank field or a lone decimal point is written back as 0, so the user sees the
		    * value that was used. calculate rereads the fields, so this rewrite has to come first.
		    */
		   private void validateAndCalculate(){
			   String sBsaValueInput = bsaValueInput.getText().toString();
			   String sHeightInput = heightInput.getText().toString();
			   String sMSquaredInput = mSquaredInput.getText().toString();
			   String sBsaM2Input = bsaM2Input.getText().toString();

			  			  			   
			   if (bsaValueInput.getText().toString().isEmpty() || sBsaValueInput.equals(".")){
				   bsaValueInput.setText("0");
			   } 
			   if(mSquaredInput.getText().toString().isEmpty() || sMSquaredInput.equals(".")){
				   mSquaredInput.setText("0");
			   } 
			   if (heightInput.getText().toString().isEmpty() || sHeightInput.equals(".")){
				   heightInput.setText("0");
			   }
			   if(bsaM2Input.getText().toString().isEmpty() || sBsaM2Input.equals(".")){
				   bsaM2Input.setText("0");
			   } 
			   			   	
			   calculate();
		   }
		   
		   /**
		    * Resets the shared burn fields and empties every input and result. The weight and
		    * urine output views are left alone, since they depend only on the weight.
		    */
		   private void clearFields(){
			   burnPercent = 0.0;
			   burnArea = 0.0;
			   bsa = 0.0;
			   
			   pEightView.setText("");
			   pSixteenView.setText("");
			   bTotalView.setText("");
			   bEightView.setText("");
			   bSixteenView.setText("");
			   bsaValueInput.setText("");
			   bsaM2Input.setText("");
			   mSquaredInput.setText("");
			   bbTotalView.setText("");
			   bbColloidView.setText("");
			   bbRlView.setText("");
			   heightInput.setText("");
			   pTotalView.setText("");
			   pMlHrView.setText("");
			   return;
		   }
		   
		   private void showUrineOutput(){
			   // Shows half to one ml per kg per hour, so 20 kg reads 10-20ml/hr.
			   double maxUrine = (weight * 0.5);
			   urineOutputView.setText(String.valueOf(formatter.format(maxUrine) + "-" + formatter.format(weight) + "ml/hr"));
		   }
		   		   
		  /**
		   * Public, with a single View parameter, which is the form a layout's android:onClick
		   * handler takes. Nothing in this class calls it.
		   */
		  public void onClick(View v){
			  validateAndCalculate();	
		  }
		  
		  public void onClickTwo(View v){
			  clearFields(); 
		  }	  
		  
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_burns);
			ActionBar actionBar = getActionBar();
			actionBar.setTitle("Burns");
			actionBar.setHomeButtonEnabled(true);
			actionBar.setIcon(R.drawable.burn_icontwo);
			
			// bindViews needs the content view set just above, and clearFields and showUrineOutput
			// below need the bound views.
			bindViews();				
			int intWeight = Double.valueOf(weight).intValue();
			weightView.setText(String.valueOf(intWeight + "kg"));
			
			clearFields();        // start with empty fields
			showUrineOutput(); // shows the urine output			
		}

}
