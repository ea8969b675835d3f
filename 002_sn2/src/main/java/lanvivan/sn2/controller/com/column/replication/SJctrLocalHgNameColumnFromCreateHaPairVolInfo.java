/*
 * Adapts SJctrLocalHgNameColumnFromCreateTcPairVolInfo to SJctrCreateHaPairVolInfo rows. It
 * overrides getPortId and getHgId to read getSPort and getSHostGroup from the row's
 * getLunDetail().
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

public class SJctrLocalHgNameColumnFromCreateHaPairVolInfo extends SJctrLocalHgNameColumnFromCreateTcPairVolInfo{
	public SJctrLocalHgNameColumnFromCreateHaPairVolInfo(String key) {super(key);}

	@Override
	protected short getPortId(Object index) {
		SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)index;
		// Both IDs come from the same getLunDetail() object, so a row whose getLunDetail() is null
		// throws NullPointerException here.
		return pairInfo.getLunDetail().getSPort();
	}

	@Override
	protected short getHgId(Object index) {
		SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)index;
		return pairInfo.getLunDetail().getSHostGroup();
	}
}
