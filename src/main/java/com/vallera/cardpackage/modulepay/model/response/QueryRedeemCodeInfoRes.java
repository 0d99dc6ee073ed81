/*
 * A Gson model for a redeem-code query response. The inherited response envelope carries a data
 * object with two branches. One is a VIP product view: an activity id and a list of products with
 * gift-coin bounds. The other is the redeem code details: source, app and game, coin name, payment
 * channels and products. @SerializedName binds each JSON key to a field, so a Java field can be
 * renamed without affecting parsing, but editing an annotation string changes which key it reads.
 * Fields are public and each getter or setter touches only its own field, and keys missing from
 * the JSON leave object and list fields null and int fields 0.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the redeem-code query. QueryRedeemCodeInfo and RedeemCodeInfoBean are static nested
 * classes. Every other nested type is a non-static inner class, so building one by hand needs an
 * enclosing instance, e.g. info.new CommonModelViewDataBean(), and each one holds a hidden
 * reference to that outer object.
 */
public class QueryRedeemCodeInfoRes extends BaseResponseEntity {

    /**
     * Null when the response has no data key, so callers must check it before reaching either
     * branch.
     */
    @SerializedName("data")
    public QueryRedeemCodeInfo data;

    public static class QueryRedeemCodeInfo {
        /**
         * Parsed independently of redeemCodeInfo, so either branch may be null while the other is
         * filled.
         */
        @SerializedName("common_model_view_data")
        public CommonModelViewDataBean commonModelViewData;
        @SerializedName("redeem_code_info")
        public RedeemCodeInfoBean redeemCodeInfo;

        public class CommonModelViewDataBean {
            /**
             * The only content of this wrapper, and null when model_view_vip_product is absent.
             */
            @SerializedName("model_view_vip_product")
            public ModelViewVipProductBean modelViewVipProduct;

            public ModelViewVipProductBean getModelViewVipProduct() {
                return modelViewVipProduct;
            }

            public void setModelViewVipProduct(ModelViewVipProductBean modelViewVipProduct) {
                this.modelViewVipProduct = modelViewVipProduct;
            }

            /**
             * Groups the VIP products listed under one activity id; both values are stored exactly
             * as sent.
             */
            public class ModelViewVipProductBean {
                @SerializedName("activity_id")
                public String activityId;
                /**
                 * Entries keep the JSON array order, and the field stays null rather than an empty
                 * list when the key is missing.
                 */
                @SerializedName("vip_products")
                public List<VipProductsBean> vipProducts;

                public String getActivityId() {
                    return activityId;
                }

                public List<VipProductsBean> getVipProducts() {
                    return vipProducts;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }

                public void setVipProducts(List<VipProductsBean> vipProducts) {
                    this.vipProducts = vipProducts;
                }

                public class VipProductsBean {
                    /**
                     * Both coin bounds are ints, so a missing key reads as 0 and cannot be told
                     * apart from an explicit 0. The two values are stored as sent, with no
                     * ordering enforced between them.
                     */
                    @SerializedName("max_gift_coin")
                    public int maxGiftCoin;
                    @SerializedName("mini_gift_coin")
                    public int miniGiftCoin;
                    @SerializedName("product_id")
                    public String productId;

                    public int getMaxGiftCoin() {
                        return maxGiftCoin;
                    }

                    public int getMiniGiftCoin() {
                        return miniGiftCoin;
                    }

                    public String getProductId() {
                        return productId;
                    }

                    public void setMaxGiftCoin(int maxGiftCoin) {
                        this.maxGiftCoin = maxGiftCoin;
                    }

                    public void setMiniGiftCoin(int miniGiftCoin) {
                        this.miniGiftCoin = miniGiftCoin;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }
                }
            }
        }

        /**
         * Implements Serializable. ChannelsBean, DisplayInfoSwitchBean and
         * ChannelDescribeInfosBean are inner Serializable classes, and each holds a hidden
         * reference to its enclosing instance. Writing one of them also writes the enclosing
         * RedeemCodeInfoBean, and, for ChannelDescribeInfosBean, its ChannelsBean as well, so
         * those enclosing types must stay Serializable.
         */
        public static class RedeemCodeInfoBean implements Serializable {
            @SerializedName("activity_source")
            public String activitySource;
            @SerializedName("app_id")
            public String appId;
            /**
             * Payment channels for this code, each carrying an id, a name and a list of describe
             * infos; null when the key is absent.
             */
            @SerializedName("channels")
            public List<ChannelsBean> channels;
            @SerializedName("coin_name")
            public String coinName;
            /**
             * DisplayInfoSwitchBean declares no fields, so no key inside display_info_switch is
             * kept. After parsing, only null versus non-null shows whether the key was present.
             */
            @SerializedName("display_info_switch")
            public DisplayInfoSwitchBean displayInfoSwitch;
            @SerializedName("game_name")
            public String gameName;

            /**
             * Typed with the shelf module's GetShelfInfoRes.ShelfInfo.ProductsModel, not with
             * ProductsBean below. The products array is therefore parsed with that model's key
             * mapping, and code reading this field gets that type.
             */
            @SerializedName("products")
            public List<GetShelfInfoRes.ShelfInfo.ProductsModel> products;

            public String getActivitySource() {
                return activitySource;
            }

            public String getAppId() {
                return appId;
            }

            public List<ChannelsBean> getChannels() {
                return channels;
            }

            public String getCoinName() {
                return coinName;
            }

            public DisplayInfoSwitchBean getDisplayInfoSwitch() {
                return displayInfoSwitch;
            }

            public String getGameName() {
                return gameName;
            }

            public List<GetShelfInfoRes.ShelfInfo.ProductsModel> getProducts() {
                return products;
            }

            public void setActivitySource(String activitySource) {
                this.activitySource = activitySource;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setChannels(List<ChannelsBean> channels) {
                this.channels = channels;
            }

            public void setCoinName(String coinName) {
                this.coinName = coinName;
            }

            public void setDisplayInfoSwitch(DisplayInfoSwitchBean displayInfoSwitch) {
                this.displayInfoSwitch = displayInfoSwitch;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setProducts(List<GetShelfInfoRes.ShelfInfo.ProductsModel> products) {
                this.products = products;
            }

            public class DisplayInfoSwitchBean implements Serializable {
            }



            /**
             * Describes one product: its ids, name, icons and coin amount, plus two price views.
             * channelPrices gives one price per payment channel, and prices gives prices that each
             * list the channels they apply to. Every nested type below is an inner class of this
             * one.
             */
            public class ProductsBean {
                @SerializedName("app_id")
                public String appId;
                /**
                 * Channel ids as strings in JSON order. This list is separate from the ids inside
                 * each PricesBean and is not reconciled with them.
                 */
                @SerializedName("available_channel_ids")
                public List<String> availableChannelIds;
                @SerializedName("base_group")
                public BaseGroupBean baseGroup;
                /**
                 * Each entry names exactly one payment channel along with its amount strings.
                 */
                @SerializedName("channel_prices")
                public List<ChannelPricesBean> channelPrices;
                @SerializedName("custom_product_type")
                public String customProductType;
                /**
                 * An int, so an absent game_coins_num reads as 0.
                 */
                @SerializedName("game_coins_num")
                public int gameCoinsNum;
                @SerializedName("game_product_id")
                public String gameProductId;
                /**
                 * A single icon string, mapped from its own key; it is not derived from the icons
                 * list below, nor kept in step with it.
                 */
                @SerializedName("icon")
                public String icon;
                @SerializedName("icons")
                public List<String> icons;
                @SerializedName("lowest_price")
                public LowestPriceBean lowestPrice;
                @SerializedName("name")
                public String name;
                /**
                 * Unlike channelPrices, each entry here carries a list of channel ids instead of
                 * naming a single channel.
                 */
                @SerializedName("prices")
                public List<PricesBean> prices;
                @SerializedName("product_id")
                public String productId;
                @SerializedName("product_properties")
                public List<ProductPropertiesBean> productProperties;
                /**
                 * Both product type fields are plain strings; this class does not check them
                 * against any set of values.
                 */
                @SerializedName("product_type")
                public String productType;

                public String getAppId() {
                    return appId;
                }

                public List<String> getAvailableChannelIds() {
                    return availableChannelIds;
                }

                public BaseGroupBean getBaseGroup() {
                    return baseGroup;
                }

                public List<ChannelPricesBean> getChannelPrices() {
                    return channelPrices;
                }

                public String getCustomProductType() {
                    return customProductType;
                }

                public int getGameCoinsNum() {
                    return gameCoinsNum;
                }

                public String getGameProductId() {
                    return gameProductId;
                }

                public String getIcon() {
                    return icon;
                }

                public List<String> getIcons() {
                    return icons;
                }

                public LowestPriceBean getLowestPrice() {
                    return lowestPrice;
                }

                public String getName() {
                    return name;
                }

                public List<PricesBean> getPrices() {
                    return prices;
                }

                public String getProductId() {
                    return productId;
                }

                public List<ProductPropertiesBean> getProductProperties() {
                    return productProperties;
                }

                public String getProductType() {
                    return productType;
                }

                public void setAppId(String appId) {
                    this.appId = appId;
                }

                public void setAvailableChannelIds(List<String> availableChannelIds) {
                    this.availableChannelIds = availableChannelIds;
                }

                public void setBaseGroup(BaseGroupBean baseGroup) {
                    this.baseGroup = baseGroup;
                }

                public void setChannelPrices(List<ChannelPricesBean> channelPrices) {
                    this.channelPrices = channelPrices;
                }

                public void setCustomProductType(String customProductType) {
                    this.customProductType = customProductType;
                }

                public void setGameCoinsNum(int gameCoinsNum) {
                    this.gameCoinsNum = gameCoinsNum;
                }

                public void setGameProductId(String gameProductId) {
                    this.gameProductId = gameProductId;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setIcons(List<String> icons) {
                    this.icons = icons;
                }

                public void setLowestPrice(LowestPriceBean lowestPrice) {
                    this.lowestPrice = lowestPrice;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrices(List<PricesBean> prices) {
                    this.prices = prices;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductProperties(List<ProductPropertiesBean> productProperties) {
                    this.productProperties = productProperties;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                /**
                 * Declares no fields, so parsing base_group keeps only whether the key was present
                 * (non-null) or absent (null).
                 */
                public class BaseGroupBean {
                }

                /**
                 * Declares no fields, so, as with BaseGroupBean, only the presence of lowest_price
                 * survives parsing.
                 */
                public class LowestPriceBean {
                }

                /**
                 * One product property. Every value, including original_value and value, is a
                 * string, so comparing or adding them as numbers needs parsing first.
                 */
                public class ProductPropertiesBean {

                    @SerializedName("help_doc")
                    public   String helpDoc;
                    @SerializedName("name")
                    public   String name;
                    @SerializedName("original_value")
                    public   String originalValue;
                    @SerializedName("presentation")
                    public   String presentation;
                    @SerializedName("type")
                    public   String type;
                    @SerializedName("value")
                    public   String value;

                    public String getHelpDoc() {
                        return helpDoc;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getOriginalValue() {
                        return originalValue;
                    }

                    public String getPresentation() {
                        return presentation;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setHelpDoc(String helpDoc) {
                        this.helpDoc = helpDoc;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOriginalValue(String originalValue) {
                        this.originalValue = originalValue;
                    }

                    public void setPresentation(String presentation) {
                        this.presentation = presentation;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                public class ChannelPricesBean {

                    /**
                     * amount and display_amount are separate strings; neither is parsed to a
                     * number, and the two are not checked against each other.
                     */
                    @SerializedName("amount")
                    public   String amount;
                    @SerializedName("display_amount")
                    public   String displayAmount;
                    @SerializedName("payment_channel_id")
                    public   String paymentChannelId;

                    public String getAmount() {
                        return amount;
                    }

                    public String getDisplayAmount() {
                        return displayAmount;
                    }

                    public String getPaymentChannelId() {
                        return paymentChannelId;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setDisplayAmount(String displayAmount) {
                        this.displayAmount = displayAmount;
                    }

                    public void setPaymentChannelId(String paymentChannelId) {
                        this.paymentChannelId = paymentChannelId;
                    }
                }

                /**
                 * A price shared by the channels listed in availableChannelIds, where
                 * ChannelPricesBean names exactly one channel.
                 */
                public class PricesBean {

                    @SerializedName("amount")
                    public   String amount;
                    /**
                     * May be null or empty when the JSON omits or empties the key; this class
                     * treats both the same as any other value.
                     */
                    @SerializedName("available_channel_ids")
                    public   List<String> availableChannelIds;
                    @SerializedName("display_amount")
                    public   String displayAmount;

                    public String getAmount() {
                        return amount;
                    }

                    public List<String> getAvailableChannelIds() {
                        return availableChannelIds;
                    }

                    public String getDisplayAmount() {
                        return displayAmount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setAvailableChannelIds(List<String> availableChannelIds) {
                        this.availableChannelIds = availableChannelIds;
                    }

                    public void setDisplayAmount(String displayAmount) {
                        this.displayAmount = displayAmount;
                    }
                }
            }

            /**
             * A Serializable inner class of RedeemCodeInfoBean, so writing it also writes that
             * enclosing instance.
             */
            public class ChannelsBean implements Serializable {
                @SerializedName("channel_describe_infos")
                public List<ChannelDescribeInfosBean> channelDescribeInfos;
                @SerializedName("channel_id")
                public String channelId;
                @SerializedName("name")
                public String name;

                public List<ChannelDescribeInfosBean> getChannelDescribeInfos() {
                    return channelDescribeInfos;
                }

                public String getChannelId() {
                    return channelId;
                }

                public String getName() {
                    return name;
                }

                public void setChannelDescribeInfos(List<ChannelDescribeInfosBean> channelDescribeInfos) {
                    this.channelDescribeInfos = channelDescribeInfos;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * An inner class of ChannelsBean, so building one by hand needs a ChannelsBean
                 * instance. Only the id key of each describe entry is mapped, and any other key in
                 * the entry is dropped while parsing.
                 */
                public class ChannelDescribeInfosBean implements Serializable {
                    @SerializedName("id")
                    public String id;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }
            }
        }
    }
}
