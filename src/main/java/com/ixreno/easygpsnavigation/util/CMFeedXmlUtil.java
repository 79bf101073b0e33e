package com.ixreno.easygpsnavigation.util;

import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fetches an XML feed and splits it into its items.
 */
public class CMFeedXmlUtil {

	/**
	 * Returns one DOM Element per element named tag, in document order; a server that can't be
	 * reached or an answer that can't be read gives an empty list.
	 */
	public static ArrayList<Object> feed(String url, String tag) {
		ArrayList<Object> items = new ArrayList<Object>();
		try {
			// A malformed URL throws inside the try, so it also gives an empty list.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				NodeList nodes = document.getElementsByTagName(tag);
				for (int i = 0; i < nodes.getLength(); i++) {
					items.add(nodes.item(i));
				}
			} finally {
				// This runs in finally so the connection is released when parsing fails too.
				connection.disconnect();
			}
		} catch (Exception e) {
			// Nothing is added before the whole answer is parsed, so the list stays empty.
			Log.e("CMFeedXmlUtil", "feed " + url, e);
		}
		return items;
	}
}
