/*
 * Fills the shared summary of SJctrSubLdevSummaryModel with open reserved figures. Each of the
 * four overrides reads one Reserved getter of the given SJmoSubsystemCapacity: internal and
 * external capacity as long, internal and external count as int.
 */
package lanvivan.sn2.controller.topwindow.ldev.reserved;

import lanvivan.sn2.controller.topwindow.ldev.SJctrSubLdevSummaryModel;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

public class SJctrReservedSummaryModel extends SJctrSubLdevSummaryModel {


	@Override
	protected long getInternalCapacity(SJmoSubsystemCapacity summary) {
		// A null summary is not checked, so it throws NullPointerException here and in the other
		// overrides.
		long num = summary.getOpenInternalReservedCapa();
		return num;
	}

	@Override
	protected long getExternalCapacity(SJmoSubsystemCapacity summary) {
		long num = summary.getOpenExternalReservedCapa();
		return num;
	}

	@Override
	protected int getInternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getOpenInternalReservedCnt();
		return num;
	}

	@Override
	protected int getExternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getOpenExternalReservedCnt();
		return num;
	}

}
