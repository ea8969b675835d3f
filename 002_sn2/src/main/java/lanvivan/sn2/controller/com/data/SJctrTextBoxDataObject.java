/*
 * Stores a text box's settings (label, value, min, max, visibility code and default-value flag) as
 * keyed entries in the inherited SJctrDataObject store, through paired setter and getter methods.
 * Each setter writes through setData under its key, and each getter hands getData that key
 * together with the key's entry from defMap.
 */
package lanvivan.sn2.controller.com.data;

import java.util.HashMap;

public class SJctrTextBoxDataObject extends SJctrDataObject {

	public static final String KEY_LABEL			= "COM_LABEL";// ラベル

	public static final String KEY_VALUE			= "COM_VALUE";

	public static final String KEY_MIN				= "COM_MIN";

	public static final String KEY_MAX				= "COM_MAX";

	public static final String KEY_VISIBLE			= "COM_VISIBLE";

	public static final String KEY_VALUE_DEFAULT	= "COM_VALUE_DEFAULT";

	// === value ===
	// visible
	public static final Integer VISIBLE_ACTIVE	= 0;
	public static final Integer VISIBLE_INACTIVE= 1;
	public static final Integer VISIBLE_INVISIBLE	= 2;
	public static final Integer VISIBLE_FIXED		= 3;


    /**
     * Built once in the static block and shared by every instance. It holds one SJctrDefValue for
     * each of the six keys, so every getter's defMap.get finds an entry.
     */
    private static final HashMap<String, SJctrDefValue> defMap = new HashMap<>();

    static {
    	defMap.put(KEY_LABEL,			new SJctrDefValue(""));
    	defMap.put(KEY_VALUE,			new SJctrDefValue(""));
    	defMap.put(KEY_MIN,				new SJctrDefValue(""));
    	defMap.put(KEY_MAX,				new SJctrDefValue(""));
    	// Visibility defaults to VISIBLE_ACTIVE (0), the only one of the four visibility codes
    	// this class references.
    	defMap.put(KEY_VISIBLE,			new SJctrDefValue(VISIBLE_ACTIVE));
    	// This is the only Boolean default, and valuedefault() reads it back.
    	defMap.put(KEY_VALUE_DEFAULT,	new SJctrDefValue(false));
    }

	public void label(String value) {
		setData(KEY_LABEL, value);
	}

	public String label() {
		String ret = getData(KEY_LABEL, defMap.get(KEY_LABEL));
		return ret;
	}

	public void value(String value) {
		setData(KEY_VALUE, value);
	}

	public String value() {
		String ret = getData(KEY_VALUE, defMap.get(KEY_VALUE));
		return ret;
	}

	public void min(String value) {
		setData(KEY_MIN, value);
	}

	public String min() {
		String ret = getData(KEY_MIN, defMap.get(KEY_MIN));
		return ret;
	}

	public void max(String value) {
		setData(KEY_MAX, value);
	}

	public String max() {
		String ret = getData(KEY_MAX, defMap.get(KEY_MAX));
		return ret;
	}


	public void visible(Integer value) {
		setData(KEY_VISIBLE, value);
	}

	public Integer visible() {
		Integer ret = getData(KEY_VISIBLE, defMap.get(KEY_VISIBLE));
		return ret;
	}


	public void valuedefault(Boolean value) {
		setData(KEY_VALUE_DEFAULT, value);
	}

	public Boolean valuedefault() {
		Boolean ret = getData(KEY_VALUE_DEFAULT, defMap.get(KEY_VALUE_DEFAULT));
		return ret;
	}

}
