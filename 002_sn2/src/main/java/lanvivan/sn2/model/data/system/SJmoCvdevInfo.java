package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoCvdevInfo extends SJmoModelData_Base {

	private int iMaxCvdevCnt = -1;

	public int getIMaxCvdevCnt() {
		return iMaxCvdevCnt;
	}

	public void setIMaxCvdevCnt(int iMaxCvdevCnt) {
		this.iMaxCvdevCnt = iMaxCvdevCnt;
	}

	private int iUsedCvdevCnt = -1;

	public int getIUsedCvdevCnt() {
		return iUsedCvdevCnt;
	}

	public void setIUsedCvdevCnt(int iUsedCvdevCnt) {
		this.iUsedCvdevCnt = iUsedCvdevCnt;
	}
}
