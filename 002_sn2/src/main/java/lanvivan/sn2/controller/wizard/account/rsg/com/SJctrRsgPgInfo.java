/*
 * Array-group row for resource-group tables, built from a PG index's FB4 and PG values. It also
 * carries an existence flag and a LUSE list, both set after construction.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrRsgPgInfo extends SJctrPGDetail {

	private static final long serialVersionUID = -2266128529582010894L;
	

	/**
	 * Stays false until setExist is called.
	 */
	protected boolean isExist = false;

	/** LUSE information of the LDEVs, as read from the device. */
	protected List<SJmoLdevLuseInfo> luseList = null;

	public void setLuseList(List<SJmoLdevLuseInfo> luseList)
	{
		this.luseList = luseList;
	}
	
	public void setExist(boolean isExist)
	{
		this.isExist = isExist;
	}
	
	public boolean isExist()
	{
		return this.isExist;
	}


	public SJctrRsgPgInfo(SJmoPgIndex pgIndex) {
		super(pgIndex.getFB4(), pgIndex.getPG());
	}
}
