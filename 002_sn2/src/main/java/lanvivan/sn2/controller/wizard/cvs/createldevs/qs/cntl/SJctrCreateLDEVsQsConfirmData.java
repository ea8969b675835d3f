/*
 * Holds the confirmed LDEV list as its own type. SJctrCreateLDEVsQsAC casts to this type to read
 * that list.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;

public class SJctrCreateLDEVsQsConfirmData extends SJctrCreateLDEVsBaseConfirmData implements Serializable  {

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsQsConfirmData() {
		super();
	}

}
