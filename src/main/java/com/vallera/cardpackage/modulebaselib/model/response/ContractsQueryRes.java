/*
 * Carries a user's saved bank and loyalty cards in both directions. Gson fills DataDTO from a
 * contracts query response, and toBankCardEntityList and toLoyaltyCardEntityList turn it into
 * database entities owned by the current user. getContractsQueryRes goes the other way: it wraps
 * stored entities in a response shaped like a successful reply, so code reading the response can
 * treat stored cards like fetched ones. Entity and DTO field names differ, so each mapping pairs
 * them by hand.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;
import com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContractsQueryRes extends BaseResponseEntity implements Serializable {

    @SerializedName("data")
    public DataDTO data;

    /**
     * Builds a response with ret 0 from stored entities. A null or empty input list gives an
     * empty, non-null list, so readers can iterate both card lists without checks. eWalletsCards
     * is never set and stays null. For example, one bank card and a null loyalty list give
     * contractsCards of size 1 and loyaltyCards of size 0.
     */
    public static ContractsQueryRes getContractsQueryRes(List<BankCardEntity> entities, List<LoyaltyCardEntity> loyaltyCardEntities) {
        ContractsQueryRes contractsQueryRes = new ContractsQueryRes();
        contractsQueryRes.ret = 0;
        ContractsQueryRes.DataDTO data = new ContractsQueryRes.DataDTO();

        List<DataDTO.ContractsCardsDTO> cardsDTOList = new ArrayList<>();
        if (entities != null && !entities.isEmpty()) {
            for (BankCardEntity bankCardEntity : entities) {
                // Names are paired by hand: cardMask becomes cardCardMask, and expiryMonth and
                // expiryYear become cardExpiryMonth and cardExpiryYear. cardTypeName, cvcNum,
                // cardScore and contractsCardType have no entity source here and stay null.
                DataDTO.ContractsCardsDTO cardsDTO = new DataDTO.ContractsCardsDTO();
                cardsDTO.cardBrand = bankCardEntity.cardBrand;
                cardsDTO.cardCardMask = bankCardEntity.cardMask;
                cardsDTO.cardIssuingCountry = bankCardEntity.cardIssuingCountry;
                cardsDTO.cardExpiryMonth = bankCardEntity.expiryMonth;
                cardsDTO.cardExpiryYear = bankCardEntity.expiryYear;
                cardsDTO.cardHolderName = bankCardEntity.holderName;
                cardsDTO.cardBrandBackground = bankCardEntity.cardBrandBackground;
                cardsDTO.cardBrandFrontground = bankCardEntity.cardBrandFrontground;
                cardsDTO.cardBrandLogo = bankCardEntity.cardBrandLogo;
                cardsDTO.contractId = bankCardEntity.contractId;
                cardsDTO.contractsUrl = bankCardEntity.contractsUrl;
                cardsDTOList.add(cardsDTO);
            }

        }

        data.contractsCards = cardsDTOList;

        List<DataDTO.LoyaltyCardsDTO> loyaltyCardsDTOS = new ArrayList<>();
        if (loyaltyCardEntities != null && !loyaltyCardEntities.isEmpty()) {
            for (LoyaltyCardEntity loyaltyCardEntity : loyaltyCardEntities) {
                // Same hand pairing for loyalty cards, and here every LoyaltyCardsDTO field gets a
                // value from the entity.
                DataDTO.LoyaltyCardsDTO cardsDTO = new DataDTO.LoyaltyCardsDTO();
                cardsDTO.cardUserId = loyaltyCardEntity.cardUserId;
                cardsDTO.cardName = loyaltyCardEntity.cardName;
                cardsDTO.cardTypeName = loyaltyCardEntity.cardTypeName;
                cardsDTO.cardBrandBackground = loyaltyCardEntity.cardBrandBackground;
                cardsDTO.cardBrandFrontground = loyaltyCardEntity.cardBrandFrontground;
                cardsDTO.cardBrandLogo = loyaltyCardEntity.cardBrandLogo;
                cardsDTO.contractId = loyaltyCardEntity.contractId;
                cardsDTO.contractsUrl = loyaltyCardEntity.contractsUrl;
                loyaltyCardsDTOS.add(cardsDTO);
            }
        }

        data.loyaltyCards = loyaltyCardsDTOS;
        contractsQueryRes.data = data;
        return contractsQueryRes;
    }


    /**
     * Holds three card lists keyed by JSON name. After Gson parsing, any list whose key is absent
     * is null, while getContractsQueryRes fills only the first two.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("contracts_cards")
        public List<ContractsCardsDTO> contractsCards;
        @SerializedName("loyalty_cards")
        public List<LoyaltyCardsDTO> loyaltyCards;
        @SerializedName("e_wallets_cards")
        public List<EWalletsCardsDTO> eWalletsCards;

        /**
         * contractsCards must be non-null, since iterating a null list throws
         * NullPointerException. Entries that are null, or whose contractId StringUtils.isEmpty
         * reports as empty, are dropped. For example, three entries with one missing contractId
         * give two entities.
         */
        public List<BankCardEntity> toBankCardEntityList() {
            List<BankCardEntity> cardEntityList = new ArrayList<>();
            for (ContractsCardsDTO contractsCardsDTO : contractsCards) {
                if (contractsCardsDTO == null) {
                    continue;
                }

                if(StringUtils.isEmpty(contractsCardsDTO.contractId)){
                    continue;
                }
                // The owner id comes from the UserInfoConfig singleton, not from the response, so
                // a user entity must be loaded there before this runs. Arguments are positional,
                // so their order has to match the BankCardEntity constructor.
                cardEntityList.add(new BankCardEntity(UserInfoConfig.getInstance().getUserEntity().getUserId(),
                        contractsCardsDTO.contractId,
                        contractsCardsDTO.contractsUrl,
                        contractsCardsDTO.cardIssuingCountry,
                        contractsCardsDTO.cardBrand,
                        contractsCardsDTO.cardCardMask,
                        contractsCardsDTO.cardExpiryMonth,
                        contractsCardsDTO.cardExpiryYear,
                        contractsCardsDTO.cardHolderName,
                        contractsCardsDTO.cardBrandLogo,
                        contractsCardsDTO.cardBrandBackground,
                        contractsCardsDTO.cardBrandFrontground));
            }

            return cardEntityList;
        }

        /**
         * Mirrors toBankCardEntityList for loyalty cards: loyaltyCards must be non-null, and null
         * entries and entries without a contractId are skipped.
         */
        public List<LoyaltyCardEntity> toLoyaltyCardEntityList() {
            List<LoyaltyCardEntity> cardEntityList = new ArrayList<>();
            for (LoyaltyCardsDTO loyaltyCardsDTO : loyaltyCards) {
                if (loyaltyCardsDTO == null) {
                    continue;
                }

                if(StringUtils.isEmpty(loyaltyCardsDTO.contractId)){
                    continue;
                }
                // Same owner lookup as for bank cards. The positional order passed here is
                // contract id, url, type name, card user id, card name, then logo, background and
                // foreground.
                cardEntityList.add(new LoyaltyCardEntity(UserInfoConfig.getInstance().getUserEntity().getUserId(),
                        loyaltyCardsDTO.contractId,
                        loyaltyCardsDTO.contractsUrl,
                        loyaltyCardsDTO.cardTypeName,
                        loyaltyCardsDTO.cardUserId,
                        loyaltyCardsDTO.cardName,
                        loyaltyCardsDTO.cardBrandLogo,
                        loyaltyCardsDTO.cardBrandBackground,
                        loyaltyCardsDTO.cardBrandFrontground));
            }

            return cardEntityList;
        }

        /**
         * Bank-card row. Only fields that toBankCardEntityList reads reach an entity, so cvcNum,
         * cardScore, cardTypeName and contractsCardType are parsed but not carried into
         * BankCardEntity by this class.
         */
        public static class ContractsCardsDTO implements Serializable {
            @SerializedName("contract_id")
            public String contractId;
            @SerializedName("contracts_url")
            public String contractsUrl;
            @SerializedName("card_brand")
            public String cardBrand;
            @SerializedName("card_type_name")
            public String cardTypeName;
            @SerializedName("card_card_mask")
            public String cardCardMask;
            @SerializedName("card_brand_logo")
            public String cardBrandLogo;
            @SerializedName("card_issuing_country")
            public String cardIssuingCountry;
            @SerializedName("card_holder_name")
            public String cardHolderName;
            /**
             * Integer rather than int, so an absent cvc_num stays null.
             */
            @SerializedName("cvc_num")
            public Integer cvcNum;
            @SerializedName("card_brand_background")
            public String cardBrandBackground;
            @SerializedName("card_brand_frontground")
            public String cardBrandFrontground;
            @SerializedName("card_score")
            public String cardScore;
            @SerializedName("card_expiry_month")
            public String cardExpiryMonth;
            @SerializedName("card_expiry_year")
            public String cardExpiryYear;
            @SerializedName("contracts_card_type")
            public String contractsCardType;
        }

        public static class LoyaltyCardsDTO implements Serializable {
            @SerializedName("contract_id")
            public String contractId;
            @SerializedName("contracts_url")
            public String contractsUrl;
            @SerializedName("card_user_id")
            public String cardUserId;
            @SerializedName("card_name")
            public String cardName;
            @SerializedName("card_type_name")
            public String cardTypeName;
            @SerializedName("card_brand_logo")
            public String cardBrandLogo;
            @SerializedName("card_brand_background")
            public String cardBrandBackground;
            @SerializedName("card_brand_frontground")
            public String cardBrandFrontground;
        }

        /**
         * Same JSON shape as LoyaltyCardsDTO, but nothing in this class converts or fills it.
         */
        public static class EWalletsCardsDTO implements Serializable {
            @SerializedName("contract_id")
            public String contractId;
            @SerializedName("contracts_url")
            public String contractsUrl;
            @SerializedName("card_user_id")
            public String cardUserId;
            @SerializedName("card_name")
            public String cardName;
            @SerializedName("card_type_name")
            public String cardTypeName;
            @SerializedName("card_brand_logo")
            public String cardBrandLogo;
            @SerializedName("card_brand_background")
            public String cardBrandBackground;
            @SerializedName("card_brand_frontground")
            public String cardBrandFrontground;
        }
    }


}
