/*
 * Adds to the LDEV detail an ALU parity group address, defaulting to SJctrCVSMacro.DEFAULT_ALU,
 * and a list of SLU parity group IDs. The list starts empty for each instance.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>[CLASS]所属ParityGroupを解除するLDEV情報を保持する</p>
 * <p>内容：所属ParityGroupを解除するLDEV情報を保持する</p>
 *
 *
 */
public class SJctrUnbindLdevInfo extends SJctrLDEVDetail {

    /** シリアルID */
    private static final long serialVersionUID = -1148279814566246803L;
    
    /** 
     * Aluパリティグループアドレス
     */
	protected byte[] aluId = SJctrCVSMacro.DEFAULT_ALU;

	/** 
	 * Sluパリティグループリスト
	 */
	protected List<byte[]> bindSluIdList = new ArrayList<byte[]>();

	public byte[] getAluId() {
		return aluId;
	}
	public void setAluId(byte[] aluId) {
		this.aluId = aluId;
	}
	/**
	 * Returns the stored list itself, so changes the caller makes to it change this object's list.
	 */
	public List<byte[]> getBindSluIdList() {
		return bindSluIdList;
	}
	public void setBindSluIdList(List<byte[]> bindSluIdList) {
		this.bindSluIdList = bindSluIdList;
	}
	
	
}
