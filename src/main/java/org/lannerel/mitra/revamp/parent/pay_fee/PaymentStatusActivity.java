/*
 * Shows a payment confirmation screen. onCreate inflates the layout, and initViews binds the
 * views, reads the "amount" and "paymentId" extras from the launching Intent and hands off to
 * showPaymentDetails to fill the text. The okay button and the back press both close the screen
 * with finish.
 */
package org.lannerel.mitra.revamp.parent.pay_fee;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.laxmi.school.R;

public class PaymentStatusActivity extends AppCompatActivity {

    TextView amountText,transactionDetailsText;
    TextView rewardText;
    Button okayButton;

    private String paymentId;
    private String amount ;

    /**
     * Must run after setContentView, because findViewById searches the layout that call inflated.
     */
    private void initViews() {

        amountText = findViewById(R.id.payment_status_amount_value);
        transactionDetailsText = findViewById(R.id.payment_status_transaction_details);
        rewardText=findViewById(R.id.payment_status_reward_text);
        okayButton = findViewById(R.id.payment_status_okay_btn);

        amount =  getIntent().getStringExtra("amount");
        paymentId =  getIntent().getStringExtra("paymentId");

        showPaymentDetails();
    }

    private void showPaymentDetails() {
        String formatPaymentId = "Payment ID - "+paymentId   ;

        // For example, amount "500" gives "Paid " followed by the rs string resource and "500". A
        // missing extra is null, and string concatenation turns it into the literal text "null".
        String paidText = "Paid "+getResources().getString(R.string.rs)+amount   ;
        amountText.setText(paidText);
        transactionDetailsText.setText(formatPaymentId);

    }

    private void setupOkayButton() {
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, the same way the okay button does.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        initViews();
        setupOkayButton();
    }
}
