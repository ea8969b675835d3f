/*
 * Fills the shared summary of SJctrSubLdevSummaryModel with mainframe figures. Each of the four
 * overrides reads one MF getter of the given SJmoSubsystemCapacity: internal and external capacity
 * as long, internal and external count as int.
 */
package lanvivan.sn2.controller.topwindow.ldev.mf;

import lanvivan.sn2.controller.topwindow.ldev.SJctrSubLdevSummaryModel;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

public class SJctrMfSummaryModel extends SJctrSubLdevSummaryModel {


	@Override
	protected long getInternalCapacity(SJmoSubsystemCapacity summary) {
		// A null summary is not checked, so it throws NullPointerException here and in the other
		// overrides.
		long num = summary.getMFInternalAllocCapa();
		return num;
	}

	@Override
	protected long getExternalCapacity(SJmoSubsystemCapacity summary) {
		long num = summary.getMFExternalAllocCapa();
		return num;
	}

	@Override
	protected int getInternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getMFInternalAllocCnt();
		return num;
	}

	@Override
	protected int getExternalNum(SJmoSubsystemCapacity summary) {
		int num = summary.getMFExternalAllocCnt();
		return num;
	}

}
