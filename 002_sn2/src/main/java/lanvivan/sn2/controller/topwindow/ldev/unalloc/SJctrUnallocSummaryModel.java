/*
 * Fills the shared summary of SJctrSubLdevSummaryModel with open unallocated figures. Each of the
 * four overrides reads one Unalloc getter of the given SJmoSubsystemCapacity: internal and
 * external capacity as long, internal and external count as int.
 */
package lanvivan.sn2.controller.topwindow.ldev.unalloc;

import lanvivan.sn2.controller.topwindow.ldev.SJctrSubLdevSummaryModel;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

public class SJctrUnallocSummaryModel extends SJctrSubLdevSummaryModel {


	@Override
	protected long getInternalCapacity(SJmoSubsystemCapacity summary) {
		// A null summary is not checked, so it throws NullPointerException here and in the other
		// three overrides.
		long num = summary.getOpenInternalUnallocCapa();
		return num;
	}

	@Override
	protected long getExternalCapacity(SJmoSubsystemCapacity summary) {
		long num = summary.getOpenExternalUnallocCapa();
		return num;
	}

	@Override
	protected int getInternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getOpenInternalUnallocCnt();
		return num;
	}

	@Override
	protected int getExternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getOpenExternalUnallocCnt();
		return num;
	}

}
