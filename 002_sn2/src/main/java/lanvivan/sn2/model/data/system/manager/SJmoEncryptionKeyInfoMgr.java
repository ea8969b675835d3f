/*
 * Holds the encryption-key data for one model object: three separate key lists, a DKA information
 * list and one key-generation info object. It is a plain holder: each getter hands back the stored
 * reference itself and each setter swaps it, with no checks or copying in between.
 */
package lanvivan.sn2.model.data.system.manager;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;

/**
 * <p>暗号化鍵管理</p>
 * 
 */
public class SJmoEncryptionKeyInfoMgr extends SJmoModelData_Base {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	
	/** SJmoEncryptionKeyInfo（DEK）のリスト */
	private ArrayList alEncryptionKeyInfoDEK = new ArrayList();
	
	/** SJmoEncryptionKeyInfo（CEK）のリスト */
	private ArrayList alEncryptionKeyInfoCEK = new ArrayList();
	
	/** SJmoEncryptionKeyInfo（KEK）のリスト */
	private ArrayList alEncryptionKeyInfoKEK = new ArrayList();
	
	/** SJmoDKAInfo */
	private ArrayList alDkaInfo = new ArrayList();
	
	/** SJmoEncryptionKeyGenerationInfo */
	private SJmoEncryptionKeyGenerationInfo GenerationInfo = null;


	// Getter and Setter

	/**
	 * @return DEKのリスト
	 */
	public ArrayList getAlEncryptionKeyInfoDEK() {
		// The returned list is this object's own field, so anything a caller adds or removes
		// through it changes the state held here.
		return alEncryptionKeyInfoDEK;
	}

	/**
	 * @return CEKのリスト
	 */
	public ArrayList getAlEncryptionKeyInfoCEK() {
		return alEncryptionKeyInfoCEK;
	}

	/**
	 * @return KEKのリスト
	 */
	public ArrayList getAlEncryptionKeyInfoKEK() {
		return alEncryptionKeyInfoKEK;
	}

	/**
	 * @return DKAの情報
	 */
	public ArrayList getAlDkaInfo() {
		return alDkaInfo;
	}

	/**
	 * @return SJmoEncryptionKeyGenerationInfo
	 */
	public SJmoEncryptionKeyGenerationInfo getGenerationInfo() {
		return GenerationInfo;
	}

	/**
	 * @param alEncryptionKeyInfoDEK - DEKのリスト
	 */
	public void setAlEncryptionKeyInfoDEK(ArrayList alEncryptionKeyInfoDEK) {
		// Replaces the stored reference outright; a null passed here is stored and later returned
		// by the getter.
		this.alEncryptionKeyInfoDEK = alEncryptionKeyInfoDEK;
	}

	/**
	 * @param alEncryptionKeyInfoCEK - CEKのリスト
	 */
	public void setAlEncryptionKeyInfoCEK(ArrayList alEncryptionKeyInfoCEK) {
		this.alEncryptionKeyInfoCEK = alEncryptionKeyInfoCEK;
	}

	/**
	 * @param alEncryptionKeyInfoKEK - KEKのリスト
	 */
	public void setAlEncryptionKeyInfoKEK(ArrayList alEncryptionKeyInfoKEK) {
		this.alEncryptionKeyInfoKEK = alEncryptionKeyInfoKEK;
	}

	/**
	 * @param alDkaInfo - DKAの情報
	 */
	public void setAlDkaInfo(ArrayList alDkaInfo) {
		// Any list object is accepted here, because the field is a raw ArrayList and nothing
		// checks what it holds.
		this.alDkaInfo = alDkaInfo;
	}

	/**
	 * @param generationInfo - SJmoEncryptionKeyGenerationInfo
	 */
	public void setGenerationInfo(SJmoEncryptionKeyGenerationInfo generationInfo) {
		// The field name starts with a capital letter, so this assignment needs no this prefix to
		// reach it.
		GenerationInfo = generationInfo;
	}

}
