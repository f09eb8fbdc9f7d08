/*
 * Answers connectivity questions from the active network reported by ConnectivityManager. Each
 * public check fetches the current NetworkInfo through getNetworkConnectionInformation, treats a
 * null result or a not-connected network as no connection, and then tests the network type.
 * isFastConnection and ConnectionType classify a type and subtype pair, the first as fast or slow,
 * the second as a label "wifi", "2G", "3G", "4G" or "NA". Nothing is cached, so every call
 * reflects the state at that moment.
 */
package app.game.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkConnection {
	

	/**
	 * getActiveNetworkInfo returns null when no default network is active, so every caller checks
	 * for null first.
	 */
	public static NetworkInfo getNetworkConnectionInformation(Context context) {

		ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		return cManager.getActiveNetworkInfo();
	}
	
	
	public static boolean isInternetConnected(Context context){
		NetworkInfo infoNetworkInfo = getNetworkConnectionInformation(context);
		// True for any connected type, Wi-Fi, mobile or other.
		return (infoNetworkInfo != null && infoNetworkInfo.isConnected());
	}
	public static boolean isWifiConnected(Context context){
		
		NetworkInfo info = getNetworkConnectionInformation(context);
		// True only when Wi-Fi is the active network; a device that also has mobile data reports
		// just the default one.
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
	}
	public static boolean isMobileDataConnected(Context context){
		NetworkInfo info = getNetworkConnectionInformation(context);
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
	}
	@SuppressLint("NewApi")
	public static boolean isFastConnected(Context context){
		NetworkInfo info = getNetworkConnectionInformation(context);
		// The context is passed on, but isFastConnection does not read it.
		return (info != null && info.isConnected() && isFastConnection(info.getType(),  info.getSubtype(),context));
	}
	public static String ConnectedType(Context context){
		NetworkInfo info = getNetworkConnectionInformation(context);
		
		// "NA" covers both no active network and a not-connected one, the same label
		// ConnectionType gives an unknown type or subtype, so callers cannot tell these cases
		// apart.
		return (info!= null ? (info.isConnected() ? ConnectionType(info.getType(),  info.getSubtype()):"NA"):"NA");
	}
	
      /**
       * Wi-Fi always counts as fast; every other type, mobile or not, is judged by subtype alone.
       * Example: subtype NETWORK_TYPE_HSDPA gives true, NETWORK_TYPE_EDGE gives false.
       */
      public static boolean isFastConnection(int _anType, int _anSubType, Context _context)
      {
          boolean is_3G_Connected = false;
          if(_anType != ConnectivityManager.TYPE_WIFI)
          {
        	  // Logged at verbose level on every non-Wi-Fi call.
        	  Log.v("**************************SubType:", "Subtype:"+_anSubType);
        	  // EVDO, HSPA family, UMTS, EHRPD, HSPAP and LTE count as fast; 1xRTT, CDMA, EDGE,
        	  // GPRS, IDEN, unknown and any subtype not listed count as slow.
        	  switch(_anSubType)
              {
                  case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
                      is_3G_Connected = false;
                      break;

                  case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
                      is_3G_Connected = false;
                      break;

                  case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
                      is_3G_Connected = false;
                      break;

                  case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
                      is_3G_Connected = true;
                      break;
                  case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
                      is_3G_Connected = false;
                      break;

                  case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
                      is_3G_Connected = true;
                      break;

                  case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
                      is_3G_Connected = false;
                      break;

                  case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                      is_3G_Connected = true;
                      break;
                  
                  case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                      is_3G_Connected = false;
                      break;
                  default:
                      is_3G_Connected = false;
              }
          }
          else
          {
        	  is_3G_Connected = true;
          }
          return is_3G_Connected;
      }
      
    /**
    * To get type of connected network, i.e. WIFI, 2G/3G/4G
    * @param type ( Integer ) Type of the network
    * @param _anSubType ( Integer ) To check the subtype of the network
    */  
      
      public static String ConnectionType(int type, int _anSubType)
      {
    	  
          // Every branch below assigns a value, so null is never returned.
          String Conn_Type = null;
          // Unlike isFastConnection, only TYPE_MOBILE is mapped by subtype; any other non-Wi-Fi
          // type yields "NA".
          if(type == ConnectivityManager.TYPE_WIFI)
          {
          	Conn_Type="wifi";
          }
          else if(type == ConnectivityManager.TYPE_MOBILE)
          {
        	  // Example: TYPE_MOBILE with NETWORK_TYPE_LTE returns "4G", with NETWORK_TYPE_GPRS
        	  // "2G", and with NETWORK_TYPE_UNKNOWN falls to the default "NA".
        	  switch(_anSubType)
              {
              case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
            	  Conn_Type="2G"; 
                  break;

              case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
            	  Conn_Type="2G";
                  break;

              case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
            	  Conn_Type="2G";
                  break;

              case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
            	  Conn_Type="3G"; 
                  break;

              case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
            	  Conn_Type="3G";
                  break;

              case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
            	  Conn_Type="2G";
                  break;

              case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
            	  Conn_Type="3G";
                  break;

              case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
            	  Conn_Type="3G";
                  break;

              case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
            	  Conn_Type="3G";
                  break;
              case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
            	  Conn_Type="3G"; 
                  break;
              case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
            	  Conn_Type="3G"; 
                  break;
              case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
            	  Conn_Type="3G";
                  break;

              case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
            	  Conn_Type="3G";
                  break;
              case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps 
            	  Conn_Type="2G";
                  break;
              // LTE is the only subtype labelled "4G".
              case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
            	  Conn_Type="4G";
                  break;
              default:
            	  Conn_Type="NA";
              } 
          }
          else
          {
        	  Conn_Type="NA"; 
          }
          return Conn_Type;
      }
}
