/*
 * Wraps a servlet request so that parameters added with putParameter are served by getParameter.
 * Each value is held as a one-element String array in a map owned by the wrapper.
 */
package lanvivan.sn2.servlet.httpcli;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import lanvivan.sn2.httpcli.com.SJhtclParameterUty;

/**
 * 
 * HttpRequest Wrapper  
 */

public class SJsvlRequestWrapper extends HttpServletRequestWrapper {

	HttpServletRequest source = null ;
	HashMap addParameterMap = new HashMap(); 
	public SJsvlRequestWrapper (HttpServletRequest request) {
		super(request);
	}
	
	public void putParameter(String key, String value) {
		String[] valArr = new String[1];
		valArr[0] = value;
		addParameterMap.put(key, valArr);
	}
	
	@Override
	public String getParameter(String Key) {
		// Only the added map is read, so the wrapped request's own parameters are not consulted
		// here.
		String res = SJhtclParameterUty.getStrFromMap(addParameterMap, Key);
		return res ;
	}

}
