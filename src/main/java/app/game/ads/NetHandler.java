package app.game.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class NetHandler
{
	
	/***
	 * THIS API IS USED TO GET THE BITMAP BY PROVIDING CORRECT URL
	 * @param imageURL CONTAINS THE IMAGE URL FROM WHERE WE CAN GET BITMAP
	 */
	public static Bitmap get_AdvertiesmentImagesFromWebUrl(String imageURL)
	{

		// Stays null when the URL is bad, the request fails or the stream cannot be decoded as an
		// image.
		Bitmap bitmap = null;

		try{
			URL url = new URL(imageURL);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestProperty("User-Agent", Splash.AD_USERAGENT_STRING);
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			connection.disconnect();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}


		return bitmap;
	}

	/**
	 * THIS API IS USED TO GET THE DATA FROM WEBPAGE AND RETURN IT AS STRING
	 * @param url ( String ) DATA URL
	 * @return  ( String ) Returns the Response as String, or null on failure
	 */

	public static String getApplicationDataFromWebUrl(String url)
	{
		String result=null;
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);
		request.setHeader("User-Agent", Splash.AD_USERAGENT_STRING);
		try
		{
			HttpResponse response = client.execute(request);
			InputStream stream = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			StringBuilder builder = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so the lines are joined with no newlines between them.
			while((line = reader.readLine()) != null)
			{
				builder.append(line);
			}
			result=builder.toString();
			reader.close();
		}
		catch (Exception e)
		{ 
			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();
			
		return result;
		
	}
	
	/**
	 * Requests the url; the response is not read and null is always returned.
	 */
	
	public static String get_DataFromWebUrl2(String url)
	{
		// The request is sent, but the body is closed unread, and null is returned in every case.
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);
		request.setHeader("User-Agent", Splash.AD_USERAGENT_STRING);
		try 
		{
			HttpResponse response = client.execute(request);
			InputStream in = response.getEntity().getContent();
			in.close();
			
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
		
	}

	/**This API is used for sending the parameters as form data over the network
	 * @param _url ( String ) Contains the url to post to
	 * @param _param ( HashMap ) Contains the form parameters to be sent
	 *
	 * @return Returns the response body, or null on failure
	 */
	public static String sendAppPostDataString(String _url, HashMap<String, String> _param) 
	{
		
		String result = null;

		HttpClient client = new DefaultHttpClient();
		HttpPost request = new HttpPost(_url);
		request.setHeader("User-Agent", Splash.AD_USERAGENT_STRING);

		try 
		{
			// The 2 is only an initial capacity; every entry of _param is added.
			List<NameValuePair> nameValuesList = new ArrayList<NameValuePair>(2);
			Iterator<String> _iterator = _param.keySet().iterator();
			while(_iterator.hasNext())
			{
				String _keyString = _iterator.next();
				nameValuesList.add(new BasicNameValuePair(_keyString, _param.get(_keyString)));	
			}
			// Sent URL-encoded, so keys and values containing & or = survive intact.
			request.setEntity(new UrlEncodedFormEntity(nameValuesList));
			HttpResponse response = client.execute(request);

			InputStream stream = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			StringBuilder builder = new StringBuilder();
			String _line = null;
			while((_line = reader.readLine()) != null) 
			{
				builder.append(_line);
			}
			result = builder.toString();
			reader.close();
		}
		catch (Exception e) 
		{
			// Any failure, including a null _param, ends here and null is returned.
			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();

		return result;
	}
	
}
