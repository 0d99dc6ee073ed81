/*
 * Risk-check response whose data block lists RiskInfoDTO entries, each naming a risk_type plus two
 * optional counters. The helpers scan that list in order. Each getRiskTypeFor method returns the
 * first entry matching either of its two values, or "" when none matches. Each has method reports
 * whether any entry of its group exists. All of them read data.riskInfo directly, so a response
 * without data or risk_info throws NullPointerException.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentVerifyQueryRes extends BaseResponseEntity {

    /**
     * data : {"risk_info":[{"bioidentification_num":1,"pay_pwd_num":1,"risk_type":"bioidentification"}]}
     */

    @SerializedName("data")
    public DataDTO data;

    /**
     * The first matching entry wins, whichever of the two values it holds. For risk types
     * [bioidentification, pay_pwd_cvc, pay_pwd], this returns "pay_pwd_cvc".
     */
    public String getRiskTypeForPwd(){
        for(DataDTO.RiskInfoDTO item:data.riskInfo){
            if("pay_pwd".equals(item.riskType)){
                return "pay_pwd";
            }else  if("pay_pwd_cvc".equals(item.riskType)){
                return "pay_pwd_cvc";
            }
        }
        return "";
    }
    /**
     * With [pay_pwd, bioidentification_cvc], the loop skips pay_pwd and returns
     * "bioidentification_cvc".
     */
    public String getRiskTypeForBio(){
        for(DataDTO.RiskInfoDTO item:data.riskInfo){
            if("bioidentification".equals(item.riskType)){
                return "bioidentification";
            }else  if("bioidentification_cvc".equals(item.riskType)){
                return "bioidentification_cvc";
            }
        }
        return "";
    }
    /**
     * card_info_num_cvc and card_info_expiry_cvc form this group. With [card_info_expiry_cvc,
     * card_info_num_cvc], the result is "card_info_expiry_cvc".
     */
    public String getRiskTypeForFillCard(){
        for(DataDTO.RiskInfoDTO item:data.riskInfo){
            if("card_info_num_cvc".equals(item.riskType)){
                return "card_info_num_cvc";
            }else  if("card_info_expiry_cvc".equals(item.riskType)){
                return "card_info_expiry_cvc";
            }
        }
        return "";
    }
    public boolean hasBioRiskType(){
        for(DataDTO.RiskInfoDTO item:data.riskInfo){
            if("bioidentification".equals(item.riskType) ||
                    "bioidentification_cvc".equals(item.riskType)){
                return true;
            }
        }
        return false;
    }
    public boolean hasFillCardRiskType(){
        for(DataDTO.RiskInfoDTO item:data.riskInfo){
            if("card_info_num_cvc".equals(item.riskType)){
                return true;
            }else  if("card_info_expiry_cvc".equals(item.riskType)){
                return true;
            }
        }
        return false;
    }
    /**
     * Returns the list reference itself, not a copy.
     */
    public List<DataDTO.RiskInfoDTO> getSupportRiskTypes(){
        return data.riskInfo;
    }
    public boolean hasPasscodeRiskType(){

        for(DataDTO.RiskInfoDTO item:data.riskInfo){
            if("pay_pwd".equals(item.riskType) ||
                    "pay_pwd_cvc".equals(item.riskType)){
                return true;
            }
        }
        return false;
    }
    public static class DataDTO implements Serializable {
        @SerializedName("risk_info")
        public List<RiskInfoDTO> riskInfo;

        /**
         * The counters are Integer rather than int, so they stay null when absent, and unboxing
         * them without a check throws NullPointerException.
         */
        public static class RiskInfoDTO implements Serializable {
            /**
             * bioidentification_num : 1
             * pay_pwd_num : 1
             * risk_type : bioidentification
             */

            @SerializedName("bioidentification_num")
            public Integer bioidentificationNum;
            @SerializedName("pay_pwd_num")
            public Integer payPwdNum;
            @SerializedName("risk_type")
            public String riskType;
        }
    }
}
