/*
 * Fills the shared summary of SJctrSubLdevSummaryModel with open allocated figures. Each of the
 * four overrides reads one getter of the given SJmoSubsystemCapacity: internal and external
 * capacity as long, internal and external count as int.
 */
package lanvivan.sn2.controller.topwindow.ldev.alloc;

import lanvivan.sn2.controller.topwindow.ldev.SJctrSubLdevSummaryModel;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

public class SJctrAllocSummaryModel extends SJctrSubLdevSummaryModel {


	@Override
	protected long getInternalCapacity(SJmoSubsystemCapacity summary) {
		// No null check is made, so a null summary throws NullPointerException here and in the
		// other three overrides.
		long num = summary.getOpenInternalAllocCapa();
		return num;
	}

	@Override
	protected long getExternalCapacity(SJmoSubsystemCapacity summary) {
		long num = summary.getOpenExternalAllocCapa();
		return num;
	}

	@Override
	protected int getInternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getOpenInternalAllocCnt();
		return num;
	}

	@Override
	protected int getExternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getOpenExternalAllocCnt();
		return num;
	}

}
