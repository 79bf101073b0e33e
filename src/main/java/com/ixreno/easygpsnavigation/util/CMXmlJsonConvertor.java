package com.ixreno.easygpsnavigation.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads values out of the items that CMFeedXmlUtil returns.
 */
public class CMXmlJsonConvertor {

	/**
	 * The text of the first element named key inside item, at any depth, or null when there is none.
	 */
	public static String getValue(Object item, String key) {
		// item must be an Element, as feed returns; anything else throws ClassCastException.
		Node node = ((Element) item).getElementsByTagName(key).item(0);
		return node == null ? null : node.getTextContent();
	}
}
