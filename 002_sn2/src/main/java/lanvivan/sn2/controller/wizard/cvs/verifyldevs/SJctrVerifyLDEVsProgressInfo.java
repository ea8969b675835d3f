/*
 * Serializable holder for a progress report. It keeps error, function, module and message codes, a
 * status, the current page number, that page's own percentage and the page count. Setters store
 * values unchecked, and getTotalProgress folds the page figures into one overall percentage.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

public class SJctrVerifyLDEVsProgressInfo implements Serializable,SJctrCVSMacro {
	private static final long serialVersionUID = 4347919221283763072L;

	/**
	 * Fields are package-private, so same-package code can bypass the setters. Each keeps its
	 * initial value until set.
	 */
	int errorCode = -1;
	int funcId = 30;
	int moduleId = 22;
	int messageId = 207001;
	int status = -1;
	int currentPgProgress = -1;
	int totalPgCount = -1;
	int currentPgNo = -1;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(final int errorCode) {
		this.errorCode = errorCode;
	}

	public int getFuncId() {
		return funcId;
	}

	public void setFuncId(final int funcId) {
		this.funcId = funcId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(final int moduleId) {
		this.moduleId = moduleId;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(final int messageId) {
		this.messageId = messageId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public int getCurrentPgProgress() {
		return currentPgProgress;
	}

	public void setCurrentPgProgress(final int currentPgProgress) {
		this.currentPgProgress = currentPgProgress;
	}

	public int getTotalPgCount() {
		return totalPgCount;
	}

	public void setTotalPgCount(final int totalPgCount) {
		this.totalPgCount = totalPgCount;
	}

	public int getCurrentPgNo() {
		return currentPgNo;
	}

	public void setCurrentPgNo(final int currentPgNo) {
		this.currentPgNo = currentPgNo;
	}

	/**
	 *
	 * @return totalProgress
	 */
	public int getTotalProgress() {
		// The finished pages count 100 each, plus the current page's share, averaged over the
		// total. For example, page 2 at 50 of 4 pages gives (100+50)/4 = 37. totalPgCount must be
		// nonzero or the integer division throws ArithmeticException.
		int progress = ((currentPgNo - 1) * 100 + currentPgProgress) / totalPgCount;
		// The result is clamped to 1..99, so this never reports 0 or 100.
		if (progress < 1) {
			// 最小値を補完。
			progress = 1;
		} else if (progress > 99){
			// 最大値を補完。
			progress =99;
		}
		return progress;
	}

}
