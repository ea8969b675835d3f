/*
 * Holds one monitored access path. The constructor takes a kind key and a composition object,
 * casts the object to the type that key implies, and keeps both the object and the component parts
 * it contains. getAccessPath joins the parts' names with the delimiter for display, compareTo
 * orders paths by delegating to the kept composition objects, and toString concatenates the parts'
 * own strings. Every method branches on the same seven keys, so an unrecognized key leaves every
 * part null, gives an empty path and string, and compares as equal.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.model.data.monitor.SJmoBEIFPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoBEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCHACMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCHADKACompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCacheCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoDKACMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoFEIFPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoFEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMAINPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCompositionInfo;

/**
 * Access Path ID Value Object
 *
 */

public class SJctrMonitorAccessPathInfo implements Comparable<Object>, Serializable {
	
	/** Serial version uid. */
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------
	// Instance variables
	//------------------------------------------------------
	/** Display Title2 */
	private String dispObj2 = null;
	
	/** CHADKA Information for CHA・CMPK */
	private SJmoCHADKACompositionInfo 				chaInfo 		= null;
	
	/** CHADKA Information for DKA-CMPK */
	private SJmoCHADKACompositionInfo 				dkaInfo 		= null;
	
	/** MPPCB composition information for MPPCB-CMPK */
	private SJmoMPPCBCompositionInfo 					mppcbInfo 	= null;
	
	/** CMPK Information */
	private SJmoCMPKCompositionInfo 					cmpkInfo		= null;
	
	/** FEIFPK Information for CHB-MAINBLADE */
	private SJmoFEIFPKCompositionInfo 				chbInfo 		= null;
	
	/** BEIFPK Information for DKB-MAINBLADE */
	private SJmoBEIFPKCompositionInfo				dkbInfo 		= null;
	
	/** MAINPK */
	private SJmoMAINPKCompositionInfo mainBladeInfo 		= null;
	
	/** Parametes of CHACMPK / DKACMPK */
	private Object												baseData		= null;

	/** Delimiter */
	private String												bar			= "-";

    /** 表示用 MPB ID */
    private String												dispMPBID	= "";

	/**
	 * setter
	 * @param bar
	 */
	public void setBar(String bar) {
		// Changes only the delimiter used by getAccessPath; toString does not use it.
		this.bar = bar;
	}
	
	//------------------------------------------------------
	// Constructors
	//------------------------------------------------------

	/**
	 * Constructor
	 * 
	 * @param dispObj2 Display object 2
	 * @param data Parameter of CHA-MPBLADE / DKA-MPBLADE
	 * @param util Common utility
	 */
	public SJctrMonitorAccessPathInfo(String dispObj2, Object data, SJctrComUtility util) {

		// dispObj2 must be non-null, because every branch here and in the other methods calls
		// equals on it.
		this.dispObj2 = dispObj2;
		baseData = data;
		
		// data must be the composition type matching the key, or the cast throws
		// ClassCastException. Each branch fills only the parts that type carries and leaves the
		// other fields null.
		if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHACMPK)) {
			SJmoCHACMPKCompositionInfo work = (SJmoCHACMPKCompositionInfo)data;
			chaInfo = work.getChadka();
			cmpkInfo = work.getCmpk();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKACMPK)) {
			SJmoDKACMPKCompositionInfo work = (SJmoDKACMPKCompositionInfo)data;
			dkaInfo = work.getChadka();
			cmpkInfo = work.getCmpk();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_MPPKCMPK)) {
			SJmoMPPCBCMPKCompositionInfo work = (SJmoMPPCBCMPKCompositionInfo)data;
			mppcbInfo = work.getMppcb();
            // The displayed MP blade ID is derived from the MPPCB's cluster and number through the
            // common utility. A null result becomes an SJctrError exception, so this kind is never
            // constructed without a display ID.
            dispMPBID = SJctrMonitorPerformanceUtility.getDispMPBladeID(
            		mppcbInfo.getCluster(), mppcbInfo.getNumber(), util);
			if (dispMPBID == null) {
				SJctrError error = new SJctrError(51, 22, 107015);
				throw error.createException();
			}
			cmpkInfo = work.getCmpk();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHECMPK)) {
			SJmoCMPKCacheCompositionInfo work = (SJmoCMPKCacheCompositionInfo)data;
			cmpkInfo = work.getCmpk();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHBMAINBALDE)) {
			SJmoFEIFPKMAINPKCompositionInfo work = (SJmoFEIFPKMAINPKCompositionInfo)data;
			chbInfo = work.getFepk();
			mainBladeInfo = work.getMainpk();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKBMAINBALDE)) {
			SJmoBEIFPKMAINPKCompositionInfo work = (SJmoBEIFPKMAINPKCompositionInfo)data;
			dkbInfo = work.getBepk();
			mainBladeInfo = work.getMainpk();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHE)) {
			// For the cache key the data is itself a MAINPK composition, so only mainBladeInfo is
			// set.
			mainBladeInfo = (SJmoMAINPKCompositionInfo)data;
		}
	}
	
	//------------------------------------------------------
	// Methods
	//------------------------------------------------------

	/**
	 * Return access path.
	 * @return Access path name
	 */
	public String getAccessPath() {
		// Each branch reads the parts set by the matching constructor branch. For example, with
		// the CHA-CMPK key, part names "X" and "Y" and the default delimiter, the result is "X -
		// Y".
		String ret = "";
		if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHACMPK)) {

			ret = chaInfo.getName() + " " + bar + " " + cmpkInfo.getName();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKACMPK)) {
			ret = dkaInfo.getName() + " " + bar + " " + cmpkInfo.getName();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_MPPKCMPK)) {
			// Uses the display ID computed in the constructor rather than a name from the MPPCB
			// info.
			ret = dispMPBID + " " + bar + " " + cmpkInfo.getName();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHECMPK)) {
			// Single-part keys return just that part's name, with no delimiter.
			ret = cmpkInfo.getName();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHBMAINBALDE)) {
			ret = chbInfo.getName() + " " + bar + " " + mainBladeInfo.getName();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKBMAINBALDE)) {
			ret = dkbInfo.getName() + " " + bar + " " + mainBladeInfo.getName();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHE)) {
			ret = mainBladeInfo.getName();
		}
		return ret;
	}

	/**
	 * @see Comparable#compareTo(Object)
	 */
	@Override
	public int compareTo(Object o) {
		// o must be another SJctrMonitorAccessPathInfo whose base data has the same type as this
		// one's, since both are cast by this object's key. The result is whatever the composition
		// type's own compareTo returns.
		int ret = 0;
		if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHACMPK)) {
			SJmoCHACMPKCompositionInfo work = (SJmoCHACMPKCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoCHACMPKCompositionInfo obj = (SJmoCHACMPKCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKACMPK)) {
			SJmoDKACMPKCompositionInfo work = (SJmoDKACMPKCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoDKACMPKCompositionInfo obj = (SJmoDKACMPKCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_MPPKCMPK)) {
			SJmoMPPCBCMPKCompositionInfo work = (SJmoMPPCBCMPKCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoMPPCBCMPKCompositionInfo obj = (SJmoMPPCBCMPKCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHECMPK)) {
			SJmoCMPKCacheCompositionInfo work = (SJmoCMPKCacheCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoCMPKCacheCompositionInfo obj = (SJmoCMPKCacheCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHBMAINBALDE)) {
			SJmoFEIFPKMAINPKCompositionInfo work = (SJmoFEIFPKMAINPKCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoFEIFPKMAINPKCompositionInfo obj = (SJmoFEIFPKMAINPKCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKBMAINBALDE)) {
			SJmoBEIFPKMAINPKCompositionInfo work = (SJmoBEIFPKMAINPKCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoBEIFPKMAINPKCompositionInfo obj = (SJmoBEIFPKMAINPKCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHE)) {
			SJmoMAINPKCompositionInfo work = (SJmoMAINPKCompositionInfo)baseData;
			SJctrMonitorAccessPathInfo work2 = (SJctrMonitorAccessPathInfo)o;
			SJmoMAINPKCompositionInfo obj = (SJmoMAINPKCompositionInfo)work2.getBaseData();
			ret = work.compareTo(obj);
		}
		// An unrecognized key falls through every branch and returns 0, treating the two paths as
		// equal.
		return ret;
	}

	/**
	 * CHADKA structure information for CHA and CMPK is returned.
	 * 
	 * @return CHADKA structure information for CHA and CMPK
	 */
	public SJmoCHADKACompositionInfo getCHACompositionInfo() {
		return chaInfo;
	}

	/**
	 * CHADKA structure information for DKA and CMPK is returned.
	 * 
	 * @return CHADKA structure information for DKA and CMPK
	 */
	public SJmoCHADKACompositionInfo getDKACompositionInfo() {
		return dkaInfo;
	}

	/**
	 * Return composition information for MPPCB.
	 * 
	 * @return MPPCB composition information
	 */
	public SJmoMPPCBCompositionInfo getMPPCBCompositionInfo() {
		return mppcbInfo;
	}

	/**
	 * Return composition information for CMPK.
	 * 
	 * @return CMPK composition information
	 */
	public SJmoCMPKCompositionInfo getCMPKCompositionInfo() {
		return cmpkInfo;
	}

	/**
	 * Return base data of composition information.
	 * 
	 * @return Base data of composition information
	 */
	public Object getBaseData() {
		return baseData;
	}

	/**
	 * Return CHB info.
	 * @return CHB info
	 */
	public SJmoFEIFPKCompositionInfo getChbCompositionInfo() {
		return chbInfo;
	}
	
	/**
	 * Return DKB info.
	 * @return DKB info
	 */
	public SJmoBEIFPKCompositionInfo getDkbCompositionInfo() {
		return dkbInfo;
	}
	
	/**
	 * Return MAINPK info.
	 * @return MAINPK info
	 */
	public SJmoMAINPKCompositionInfo getMainBladeCompositionInfo() {
		return mainBladeInfo;
	}
	
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// Unlike getAccessPath, the parts are concatenated with no delimiter, and the MPPK case
		// uses the MPPCB info's string instead of the display ID.
		String ret = "";
		if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHACMPK)) {
			ret = chaInfo.toString() + cmpkInfo.toString();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKACMPK)) {
			ret = dkaInfo.toString() + cmpkInfo.toString();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_MPPKCMPK)) {
			ret = mppcbInfo.toString() + cmpkInfo.toString();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHECMPK)) {
			ret = cmpkInfo.toString();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CHBMAINBALDE)) {
			ret = chbInfo.toString() + mainBladeInfo.toString();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_DKBMAINBALDE)) {
			ret = dkbInfo.toString() + mainBladeInfo.toString();
		}
		else if (dispObj2.equals(SJctrMonitorPerformanceUtility.KEY_CACHE)) {
			ret = mainBladeInfo.toString();
		}
		return ret;
	}
}
