/*
 * Keeps a sorted in-memory list of LDEV nicknames edited during the wizard. Nothing is fetched:
 * getModelDirect returns no requests and divideModelData ignores its input. initialize must run
 * before any lookup or edit, because the list is null until then. Lookups use binary search with a
 * plain SJmoLdevIndex key against nickname entries, which are themselves SJmoLdevIndex objects.
 * For that search to work, the list is re-sorted after every insert.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrLdevNickNameManager extends SJctrDefaultUvmManager
		implements SJctrUvmManager {

	/**
	 * Null before initialize; lookups and edits throw NullPointerException until it is set. It
	 * must stay sorted for binarySearch to work.
	 */
	private List<SJmoLdevNicknameInfo> newLdevNameInfoList;

	public SJctrLdevNickNameManager() {
		initField();
	}

	private void initField() {
		newLdevNameInfoList = null;
	}

	/**
	 * Returns the live list, so a caller that adds to it must keep it sorted.
	 */
	public List<SJmoLdevNicknameInfo> getLdevNameInfoList() {
		return newLdevNameInfoList;
	}

	public SJmoLdevNicknameInfo getLdevNameInfo(SJmoLdevIndex ldev) {

		SJmoLdevNicknameInfo ldevNameInfo = null;

		// A negative result means no nickname exists for that index.
		int search = Collections.binarySearch(newLdevNameInfoList, ldev);

		if (search >= 0) {
			ldevNameInfo = newLdevNameInfoList.get(search);
		}

		return ldevNameInfo;
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>();
		return retList;
	}

	@Override
	public void divideModelData(Map<String, List<?>> models) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public void initialize() throws SJcException {

		// Each call replaces the list and drops every nickname set earlier.
		newLdevNameInfoList = new ArrayList<SJmoLdevNicknameInfo>();

	}

	public SJmoLdevNicknameInfo setLdevNameInfo(SJmoLdevIndex ldev, String name) {
		// Always overwrites an existing nickname.
		return setLdevNameInfo(ldev, name, true);
	}

	public SJmoLdevNicknameInfo setLdevNameInfo(SJmoLdevIndex ldev,
			String name, boolean change) {

		SJmoLdevNicknameInfo ldevNameInfo = getLdevNameInfo(ldev);

		if (ldevNameInfo != null) {
			// With change false, an existing name is kept and the existing entry is returned
			// unchanged.
			if (change) {
				ldevNameInfo.setStrNickname(name);
			}
		} else {
			ldevNameInfo = new SJmoLdevNicknameInfo();
			ldevNameInfo.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(),
					ldev.getSLdev());
			ldevNameInfo.setStrNickname(name);
			newLdevNameInfoList.add(ldevNameInfo);
			// Sorts after appending so later binary searches stay correct.
			Collections.sort(newLdevNameInfoList);
		}
		return ldevNameInfo;
	}

	//LDEVをリネーム
	public boolean changeLdevNameInfo(SJmoLdevIndex befldev,SJmoLdevIndex aftldev){

		// Returns false with the list unchanged if the source has no nickname or the target
		// already has one.
		SJmoLdevNicknameInfo befLdevNameInfo = getLdevNameInfo(befldev);
		if (befLdevNameInfo == null){
			return false;
		}
		String name = befLdevNameInfo.getStrNickname();
		SJmoLdevNicknameInfo aftLdevNameInfo = getLdevNameInfo(aftldev);
		if (aftLdevNameInfo != null){
			return false;
		}

		// Removes before inserting. The entry passed is the found object, which is itself an
		// SJmoLdevIndex.
		removeLdev(befLdevNameInfo);

		setLdevNameInfo(aftldev, name);

		return true;
	}

	public SJmoLdevIndex removeLdev(SJmoLdevIndex ldev) {

		SJmoLdevIndex delLdev = null;
		int search = Collections.binarySearch(newLdevNameInfoList, ldev);

		if (search >= 0) {
			// Returns the removed nickname entry, typed as its SJmoLdevIndex supertype.
			delLdev = newLdevNameInfoList.remove(search);
		}

		return delLdev;
	}

	public List<SJmoLdevIndex> removeLdev(List<SJmoLdevIndex> ldevList) {

		// Indexes without a nickname are skipped, so the result can be shorter than ldevList.
		List<SJmoLdevIndex> delLdevList = new ArrayList<SJmoLdevIndex>(ldevList.size());
		for (SJmoLdevIndex ldev : ldevList) {
			SJmoLdevIndex delLdev = removeLdev(ldev);
			if (delLdev != null) {
				delLdevList.add(delLdev);
			}
		}
		return delLdevList;
	}

}
