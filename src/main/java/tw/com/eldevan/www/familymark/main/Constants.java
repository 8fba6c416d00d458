/*
 * Holds the shared API base address and the web address of the shipment status query page.
 */
package tw.com.eldevan.www.familymark.main;

public class Constants {

     public static final String baseUrl = "https://api.example/V2/";
     public static final String queryInternetAuctionUrl = "http://shipping.example/FPWeb_query_shipstatus_M/FPWeb_query_shipstatus_M.aspx";

}
