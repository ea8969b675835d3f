/*
 * Wraps either a Fibre Channel port with a WWN or an iSCSI port with an iSCSI name as one sortable
 * key. The constructor that is called decides which pair of fields is filled and sets the flag
 * that toString reads. toString builds a string once and caches it: the port number, padded to 5,
 * followed by the WWN display text or the iSCSI name. compareTo orders keys by that string, so
 * keys of both kinds sort by port first and then by name.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrPortWwnTableKey implements Comparable, Serializable {

    private SJmoPortWwnInfo portWwnInfo;
    private SJmoWwn wwnInfo ;
	/**
	 * Filled only by the iSCSI constructor. For a Fibre key these two fields stay null.
	 */
	private SJmoPortIscsiNameInfo portIscsiNameInfo = null;
	private SJmoIscsiName iscsiNameInfo = null;
	/**
	 * Sort string built on the first toString call and reused afterwards. Later changes to the
	 * wrapped objects do not change an already built key.
	 */
	private String objName = null;
	/**
	 * True from the WWN constructor and false from the iSCSI constructor. toString uses it to
	 * choose which pair of fields to read, because the other pair is null.
	 */
	private Boolean bFibre = true;

	/**
	 *********************************************
	 * コンストラクター
	 *********************************************
	 * @param ptWwn
	 * @param wwnInfo
	 */
    public SJctrPortWwnTableKey(SJmoPortWwnInfo ptWwn ,SJmoWwn wwnInfo) {

        this.portWwnInfo = ptWwn;
        this.wwnInfo = wwnInfo;
        bFibre = true;
    }

	/**
	 *********************************************
	 * コンストラクター(iSCSI Name)
	 *********************************************
	 * @param ptIscsiName
	 * @param iscsiNameInfo
	 */
    public SJctrPortWwnTableKey(SJmoPortIscsiNameInfo ptIscsiName ,SJmoIscsiName iscsiNameInfo) {

        this.portIscsiNameInfo = ptIscsiName;
        this.iscsiNameInfo = iscsiNameInfo;
        bFibre = false;
    }

	/**
	 *********************************************
	 * ポートWWNを返す
	 *********************************************
	 * @return
	 */
    public SJmoPortWwnInfo getPortWwnInfo() {
        return  portWwnInfo;
    }

	/**
	 *********************************************
	 * WWNを返す
	 *********************************************
	 * @return
	 */
    public SJmoWwn getWwnInfo() {
        return  wwnInfo;
    }

	/**
	 *********************************************
	 * ポートiSCSI Nameを返す
	 *********************************************
	 * @return
	 */
    public SJmoPortIscsiNameInfo getPortIscsiNameInfo() {
        return  portIscsiNameInfo;
    }

	/**
	 *********************************************
	 * iSCSI Nameを返す
	 *********************************************
	 * @return
	 */
    public SJmoIscsiName getIscsiNameInfo() {
        return  iscsiNameInfo;
    }

	@Override
	public int compareTo(Object keyObj) {

		// The cast throws ClassCastException for any other argument type. Keys are compared as
		// plain strings, so the padded port prefix decides the order before the name does.
		SJctrPortWwnTableKey obj = (SJctrPortWwnTableKey) keyObj;
		return  toString().compareTo(obj.toString());
	}

	@Override
	public String toString() {

		// A missing wrapped object for the chosen kind makes this throw NullPointerException on
		// the first call.
		if(objName==null){
			if(bFibre)
			     objName = SJctrComUtility.toPaddingZeroString(portWwnInfo.getSPort(),5)+
			     		   SJctrComUtility.toWWNDisplay(wwnInfo);
			else objName = SJctrComUtility.toPaddingZeroString(portIscsiNameInfo.getSPort(),5)+
		     		       iscsiNameInfo.getStrIscsiName();
		}

		return objName;
	}

	/**
	 *********************************************
	 * ファイバーならTrue
	 *********************************************
	 * @return
	 */
	public boolean isFibre() {

		return bFibre;
	}

}
