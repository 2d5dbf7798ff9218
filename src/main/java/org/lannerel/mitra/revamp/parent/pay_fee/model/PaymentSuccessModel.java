/*
 * Holds a payment response as parsed by Gson. Each @SerializedName maps a JSON key onto a field:
 * message, result and status at the top, with result parsed into the nested PaymentResult carrying
 * amount, cashback, merchant details, payment id, reward and scratch card counts. @Keep stops code
 * shrinking from stripping the classes that Gson fills by reflection. Both classes implement
 * Serializable, so an instance can travel in an Intent extra or Bundle.
 */
package org.lannerel.mitra.revamp.parent.pay_fee.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class PaymentSuccessModel implements Serializable {
    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private PaymentResult result;

    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public PaymentResult getResult() {
        return result;
    }

    /**
     * Returns the raw status string from the JSON, not a boolean.
     */
    public String isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(PaymentResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Non-static inner class, so each instance holds a reference to its enclosing model, and Java
     * serialization of a result also writes that model.
     */
    @Keep
    public class PaymentResult implements Serializable {

        @SerializedName("amount")
        private String amount;

        /**
         * cashback, rewardCount and scratchCard are primitive ints, so a key absent from the JSON
         * leaves them at 0 rather than null.
         */
        @SerializedName("cashback")
        private int cashback;

        @SerializedName("merchantId")
        private String merchantId;

        @SerializedName("merchantName")
        private String merchantName;

        @SerializedName("paymentId")
        private String paymentId;

        @SerializedName("rewardCount")
        private int rewardCount;

        @SerializedName("scratchCard")
        private int scratchCard;

        public String getAmount(){return amount;};

        public int getCashback(){return cashback;};

        public String getMerchantId(){return merchantId;};

        public String getMerchantName(){return merchantName;};

        public String getPaymentId(){return paymentId;};

        public int getRewardCount(){return rewardCount;};

        public int getScratchCard(){return scratchCard;};

        public void setAmount(String amount){this.amount = amount;};

        public void setCashback(int cashback){this.cashback=cashback;}

        public void setMerchantId(String merchantId){this.merchantId=merchantId;};

        public void setMerchantName(String merchantName){this.merchantName=merchantName;};

        public void setPaymentId(String paymentId){this.paymentId=paymentId;};

        public void setRewardCount(int rewardCount){this.rewardCount=rewardCount;};

        public void setScratchCard(int scratchCard){this.scratchCard=scratchCard;};

    }
}
