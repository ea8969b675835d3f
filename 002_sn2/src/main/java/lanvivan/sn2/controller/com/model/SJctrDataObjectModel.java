/*
 * Abstract tree node for data models: each model owns a managed data object of type T plus child
 * models stored by key, and most operations recurse into the children before acting on this node.
 * Values flow in through setDataObject and setControlData and out through getDataObject and
 * getControlData, with each child getting the part stored under its key. Basic data lists arrive
 * in two phases: createModelDirect gathers request wrappers from the whole tree, then
 * divideModelData hands each node the result lists for its wrappers. Because setModelData reads
 * and then clears directList, createModelDirect must run before divideModelData. Dirty flags, the
 * data controller and log utilities are pushed down or gathered across the tree.
 */
package lanvivan.sn2.controller.com.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateLintener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/**
 * @param <T> the managed data type
 * 
 */
public abstract class SJctrDataObjectModel <T extends SJctrDataObject> {

	/**
	 * Insertion-ordered, so every recursive walk visits children in the order they were added;
	 * adding with an existing key replaces that child.
	 */
	private final Map<String, SJctrDataObjectModel<? extends SJctrDataObject>> childDataModel;
	/**
	 * Filled by the subclass makeModelDirect, then read and cleared by setModelData.
	 */
	protected final List<SJctrGetDirectWrapper> directList;
	/**
	 * Keyed by each wrapper's kind class and rebuilt on every setModelData.
	 */
	private final Map<Class<?>, List<?>> basicDataMap;
	protected SJctrLogUty logUty = new SJctrLogUty();
	private final ArrayList<SJctrEventListener> eventListeners;
	/**
	 * One listener per notify state; registering again for the same state replaces the earlier
	 * one.
	 */
	private final Map<SJctrNotifyState, SJctrMessageEventListener> messageEventListeners;
	private T manageData;

	private SJctrDataController dataController;
	
	private boolean receiveFlg;

	private boolean listenerFlg;

	/**
	 * When false, isChange reports false for this node without looking at its children.
	 */
	private boolean changeCheckFlg = true;

	private Set<String> userDataKey;
	
	public SJctrDataObjectModel(){
		super();
		logUty.setTitle(getClass().getSimpleName());
		childDataModel = new LinkedHashMap<String, SJctrDataObjectModel<? extends SJctrDataObject>>();
		directList = new ArrayList<SJctrGetDirectWrapper>();
		basicDataMap = new HashMap<Class<?>, List<?>>();
		// Runs inside the base constructor, before subclass field initialisers, so overrides of
		// createManageData must not depend on their own instance fields.
		this.manageData = createManageData();
		eventListeners = new ArrayList<SJctrEventListener>();
		messageEventListeners = new HashMap<SJctrNotifyState, SJctrMessageEventListener>();
		// setReceiveOnly clears receiveFlg, after which getDataObject returns null.
		receiveFlg = true;
		listenerFlg = true;
	}
	
	/**
	 * Ignores a null key or model. The child gets this node's controller, which setDataController
	 * ignores while it is still null, and this node as its parent. When the controller's owner
	 * exists, the child also gets a fresh log titled with its own class name.
	 */
	public final void addDataModel(String key, SJctrDataObjectModel<? extends SJctrDataObject> model){
		if(key == null || model == null)
			return;
		model.setDataController(dataController);
		model.setParent(this);
		childDataModel.put(key, model);

		if(dataController!=null){
			SJctrUserController czr = dataController.getOwner();
			if(czr!=null){
				SJctrLogUty pLogUty = czr.createLogUty();
				pLogUty.setTitle(model.getClass().getSimpleName());
				model.setLogUty(pLogUty); 
			}
		}
	}
	
	public SJctrDataObjectModel<? extends SJctrDataObject> getDataModel(String key){
		return childDataModel.get(key);
	}
	
	public final Set<String> keySet(){
		return childDataModel.keySet();
	}

	public void addObjectSetListener(SJctrObjectSetListener listener){
		this.addEventListener(listener);
	}
	/**
	 * Depth-first, children before this node: child A yielding [a1] and this node yielding [p1]
	 * gives [a1, p1].
	 */
	public List<SJctrGetDirectWrapper> createModelDirect() {
		List<SJctrGetDirectWrapper> childDirectList = new ArrayList<SJctrGetDirectWrapper>();
		for(SJctrDataObjectModel<? extends SJctrDataObject> dataModel : childDataModel.values()){
			List<SJctrGetDirectWrapper> list = dataModel.createModelDirect();
			childDirectList.addAll(list);
		}
		
		this.makeModelDirect();
		childDirectList.addAll(directList);
		return childDirectList;
	}

	/**
	 * Merges children's maps only; the base node adds no entries of its own, and a later child
	 * overwrites an earlier child's entry with the same key.
	 */
	public Map<String, Map<String, Object>> getActionMenu() {
		Map<String, Map<String, Object>> actionMap = new HashMap<String, Map<String, Object>>();
		for(SJctrDataObjectModel<? extends SJctrDataObject> dataModel : childDataModel.values()){
			Map<String, Map<String, Object>> map = dataModel.getActionMenu();
			actionMap.putAll(map);
		}
		return actionMap;
	}

	/**
	 * An unknown class gives a new empty list that is not stored, so adding to it changes nothing
	 * in basicDataMap.
	 */
	public List getBasicDataList(Class<?> cls) {
		List<?> list = basicDataMap.get(cls);
		if(list==null){
			list = new ArrayList<Object>(0);
		}
		return list;
	}
	
	public final Map<Class<?>,List<?>> getBasicDataMap(){
		return basicDataMap;
	}

	/**
	 * Returns null in receive-only mode. A null input requests every child key; otherwise only the
	 * keys in the input's data map are requested. The result is the managed instance itself. With
	 * children a and b and an input holding only a, key a is filled from child a's result and key
	 * b is removed from the managed data.
	 */
	public Object getDataObject(SJctrDataObject inputObject){
		T data = null;
		if(receiveFlg){
			Set<String> targetKeySet;
			if(inputObject == null){
				inputObject = new SJctrDataObject();
				targetKeySet = this.keySet();
			}else{
				targetKeySet = inputObject.getDataMap().keySet();
			}

			// Logs only when at least one key is requested.
			if(targetKeySet.size() != 0){
				SJctrLogUty log_kt = logUty;
				log_kt.putlog("getDataObject", "Get key="+targetKeySet.toString());
			}
		
			data = this.getManageData(); // insert controller data
			for(Map.Entry<String, SJctrDataObjectModel<? extends SJctrDataObject>> entry : childDataModel.entrySet()){
				String key = entry.getKey();
				if(targetKeySet.contains(key)){
					SJctrDataObjectModel<?> model = entry.getValue();
					// A value stored under a child key must be a SJctrDataObject or null, or the
					// cast throws ClassCastException.
					SJctrDataObject keyObject = (SJctrDataObject)inputObject.getData(key);
					Object value = model.getDataObject(keyObject);
					// A null child result leaves any earlier value under that key in the managed
					// data.
					if(value!=null)
						data.setData(key, value);
				}else{
					// remove if the manage data contains
					data.getDataMap().remove(key);
				}
			}
		}
		
		return data;
	}
	
	protected String makeExportString() {
		return "";
	}

	/**
	 * Pre-order: this node's export text comes before each child's, and children follow insertion
	 * order.
	 */
	public final void getExport(StringBuilder buf){
		buf.append(makeExportString());
		for(SJctrDataObjectModel<?> model : childDataModel.values()){
			model.getExport(buf);
		}
	}

	public void setOwnControlData(HashMap<String,Object> controlData){}

	public void setPreOwnControlData(HashMap<String,Object> controlData){}

	protected void dataRestoreFailed(String key,Object obj){
		this.getLogUty().putlog("dataRestoreFailed",key + ":value="+obj);
	}

	/**
	 * The same models map is shared by the whole tree; children take their lists first, then this
	 * node, then the setControllerData hook runs.
	 */
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		for(SJctrDataObjectModel<? extends SJctrDataObject> dataModel : childDataModel.values()){
			dataModel.divideModelData(models);
		}
		this.setModelData(models);
		this.setControllerData();
	}

	/**
	 * Children are built before this node, so this node's makeDataObject can use their results;
	 * each node logs its own build time.
	 */
	public void makeDataModel() {
		for(SJctrDataObjectModel<? extends SJctrDataObject> dataModel : childDataModel.values()){
			dataModel.makeDataModel();
		}
		long time = System.currentTimeMillis();
		this.makeDataObject();
		SJctrLogUty.debug("DataModel", "makeDataModel", System.currentTimeMillis() - time + "ms");
		
	}
	
	public HashMap<String, Object> getOwnControlData(){
		HashMap<String, Object> controlData = new HashMap<String, Object>();
		return controlData;
	}

	/**
	 * @return the userDataKey
	 */
	protected final Set<String> getUserDataKey() {
		return userDataKey;
	}

	/**
	 * @param userDataKey the userDataKey to set
	 */
	public final void setUserDataKey(Set<String> userDataKey) {
		this.userDataKey = userDataKey;
	}
	
	public void resetOwnControlData(){}
	
	private boolean restoreFlg = true;
	public boolean isRestoreFlg() {
		return restoreFlg;
	}
	public void setRestoreFlg(boolean restoreFlg) {
		this.restoreFlg = restoreFlg;
	}

	/**
	 * controlData must be non-null. Each child gets the map nested under its key, or a new empty
	 * map when that entry is missing or is not a HashMap, so children never get null. The full
	 * map, child entries included, reaches setOwnControlData only while restoreFlg is set.
	 */
	public void setControlData(HashMap<String,Object> controlData){
		for(Map.Entry<String, SJctrDataObjectModel<? extends SJctrDataObject>> entry : childDataModel.entrySet()){
			String key = entry.getKey();
			SJctrDataObjectModel<? extends SJctrDataObject> dataModel= entry.getValue();
			HashMap<String, Object> childMap = null;
			Object childObj = controlData.get(key);
			if(childObj instanceof HashMap<?,?>){
				childMap = (HashMap<String, Object>)childObj;
			}else{
				childMap = new HashMap<String, Object>();
			}
			dataModel.setControlData(childMap);
		}
		if(this.isRestoreFlg()){
			this.setOwnControlData(controlData);
		}
	}

	/**
	 * Same walk as setControlData, but for the pre-restore hooks.
	 */
	public void setPreControlData(HashMap<String,Object> controlData){
		for(Map.Entry<String, SJctrDataObjectModel<? extends SJctrDataObject>> entry : childDataModel.entrySet()){
			String key = entry.getKey();
			SJctrDataObjectModel<? extends SJctrDataObject> dataModel= entry.getValue();
			HashMap<String, Object> childMap = null;
			Object childObj = controlData.get(key);
			if(childObj instanceof HashMap<?,?>){
				childMap = (HashMap<String, Object>)childObj;
			}else{
				childMap = new HashMap<String, Object>();
			}
			dataModel.setPreControlData(childMap);
		}
		if(this.isRestoreFlg()){
			this.setPreOwnControlData(controlData);
		}
	}

	public static final String CTRL_USER = "CTRL_USER";
	
	/**
	 * Child maps are nested under their keys, while this node's own entries are merged flat at the
	 * top level, so an own key equal to a child key overwrites that child's map. A non-null user
	 * key set is stored under CTRL_USER.
	 */
	public HashMap<String,Object> getControlData(){
		HashMap<String, Object> controlData = new HashMap<String, Object>();
		for(Map.Entry<String, SJctrDataObjectModel<? extends SJctrDataObject>> entry : childDataModel.entrySet()){
			String key = entry.getKey();
			SJctrDataObjectModel<? extends SJctrDataObject> dataModel= entry.getValue();
			controlData.put(key, dataModel.getControlData());
		}
		HashMap<String, Object> map = null;
		if(this.isRestoreFlg()){
			map = getOwnControlData();
			if(map!=null){
				Set<String> keySet = this.getUserDataKey();
				if(keySet !=null)
					map.put(CTRL_USER,keySet);
				controlData.putAll(map);
			}
		}
		return controlData;
	}
	
	/**
	 * Only non-empty child maps are nested, so a subtree with nothing to report adds no key.
	 */
	public final Map<String,Object> getControlDataWithDlgForWiz(){
		HashMap<String, Object> controlData = new HashMap<String, Object>();
		for(Map.Entry<String, SJctrDataObjectModel<? extends SJctrDataObject>> entry : childDataModel.entrySet()){
			String key = entry.getKey();
			SJctrDataObjectModel<?> dataModel = entry.getValue();
			Map<String, Object> ctrlData = dataModel.getControlDataWithDlgForWiz();
			if(ctrlData!=null && !ctrlData.isEmpty()){
				controlData.put(key, ctrlData);
			}
		}
		Map<String, Object> ctrlData = getOwnControlDataWithDlgForWiz();
		if(ctrlData!=null && !ctrlData.isEmpty()){
			controlData.putAll(ctrlData);
		}
		return controlData;
	}
	protected Map<String,Object> getOwnControlDataWithDlgForWiz(){
		return Collections.emptyMap();
	}

	public void resetControlData(){
		for(SJctrDataObjectModel<? extends SJctrDataObject> dataModel : childDataModel.values()){
			dataModel.resetControlData();
		}
		this.resetOwnControlData();
	}
	
	/**
	 * Returns the list previously stored for that class, or null.
	 */
	public final List<?> setBasicData(Class<?> key, List<?> value) {
		return basicDataMap.put(key, value);
	}

	/**
	 * Only children whose key is present in the data object receive a value. Object-set listeners
	 * fire on every call, even when obj is not a SJctrDataObject.
	 */
	public void setDataObject(Object obj){
		if(obj instanceof SJctrDataObject){
			SJctrDataObject data = (SJctrDataObject)obj;
			// 子モデルの設定で子モデルが入れ替わる場合があるため、キーの複製を回る
			for(String key : new ArrayList<String>(childDataModel.keySet())){
				SJctrDataObjectModel<?> model = childDataModel.get(key);
				if(model != null && data.containsKey(key)){
					Object ob = data.getData(key);
					model.setDataObject(ob);
				}
			}
		}
		this.fireObjectSet(obj);
	}

	protected final void fireObjectSet(Object obj){
		for(SJctrEventListener listener : this.getEventListeners()){
			if(listener instanceof SJctrObjectSetListener)
				((SJctrObjectSetListener)listener).doAction(obj);
		}
	}
	
	public void setEnableListener(boolean flg){
		this.listenerFlg = flg;
	}
	
	public boolean isEnableListener(){
		return listenerFlg;
	}

	/**
	 * With listeners enabled this returns the live list; with them disabled it returns an empty
	 * list, so no event reaches anyone.
	 */
	protected final List<SJctrEventListener> getEventListeners(){
		List<SJctrEventListener> retListener;
		if(listenerFlg){
			retListener = eventListeners;
		}else{
			retListener = new ArrayList<SJctrEventListener>(0);
		}
		return retListener;
	}
	
	public final void addEventListener(SJctrEventListener listener){
		if(listener == null)
			return;
		eventListeners.add(listener);
	}

	/**
	 * Keeps only listeners of the requested type, in registration order.
	 */
	protected final <E extends SJctrEventListener> List<E> getEventListeners(Class<E> cls){
		List<SJctrEventListener> list = getEventListeners();
		int size = list.size();
		ArrayList<E> retList = new ArrayList<E>(size);
		for(int i =0;i<size;i++){
			SJctrEventListener listener =list.get(i);
			if(cls.isInstance(listener))
				retList.add(cls.cast(listener));
		}
		return retList;
	}
	
	/**
	 * A null controller is ignored, so the current one stays; otherwise the controller is pushed
	 * to the whole subtree.
	 */
	public void setDataController(SJctrDataController dataController){
		if(dataController==null){
			return;
		}
		this.dataController = dataController;
		for(SJctrDataObjectModel<? extends SJctrDataObject> model : childDataModel.values()){
			model.setDataController(dataController);
		}
	}

	protected abstract T createManageData();

	public final T getManageData() {
		return this.manageData;
	}

	public SJctrDataController getDataController() {
		return dataController;
	}

	protected abstract void makeDataObject();
	
	protected abstract void makeModelDirect();

	public final void addMessageEventListener(SJctrNotifyState notify,SJctrMessageEventListener listener){
		this.messageEventListeners.put(notify,listener);
	}
	
	public SJctrLogUty getLogUty(){
		return this.logUty;
	}

	/**
	 * With a controller owner present, each child gets a fresh log titled with its class name, and
	 * that call repeats the step down the tree.
	 */
	public void setLogUty(SJctrLogUty logUty){
		this.logUty = logUty;
		if(dataController != null){
			SJctrUserController czr = dataController.getOwner();
			if(czr!=null){
				for(SJctrDataObjectModel<? extends SJctrDataObject> model : childDataModel.values()){
					SJctrLogUty pLogUty = czr.createLogUty();
					pLogUty.setTitle(model.getClass().getSimpleName());
					model.setLogUty(pLogUty);
				}
			}
		}
	}

	protected void setControllerData() {
	}
	
	protected final void setManageData(T newData){
		this.manageData = newData;
	}
	
	/**
	 * Each wrapper maps its kind class to its result list, or to an empty list when there is no
	 * result; with two wrappers of the same kind class, the later one wins. Clearing directList
	 * lets the next createModelDirect start empty.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		basicDataMap.clear();
		for(SJctrGetDirectWrapper wrapper: directList){
			List<?> dataList = models.get(wrapper);
			if(dataList==null){ // makeModel error
				dataList = new ArrayList<Object>(0);
			}
			basicDataMap.put(wrapper.getKindClass(), dataList);
		}
		directList.clear();
	}
	
	private boolean dirty;
	/**
	 * True when this node or any descendant has its dirty flag set.
	 */
	public final boolean isDirty(){
		for(SJctrDataObjectModel<?> model : childDataModel.values()){
			if(model.isDirty()){
				return true;
			}
		}
		return dirty;
	}
	
	public void initGuidance(SJctrComUtility util){
		for(SJctrDataObjectModel<? extends SJctrDataObject> dataModel : childDataModel.values()){
			dataModel.initGuidance(util);
		}
	}
	
	public void setDirty(){
		dirty = true;
	}
	
	public final void setDirtyAll(){
		for(SJctrDataObjectModel<?> model : childDataModel.values()){
			model.setDirtyAll();
		}
		dirty = true;
	}

	/**
	 * Holds only the dirty child branches, each under its key, and returns null when no child is
	 * dirty, even if this node is. Dirty leaf a plus clean b gives {a: null}, since a leaf has no
	 * children to report.
	 */
	public final SJctrDataObject getDirtyTarget(){
		SJctrDataObject retObject = null;
		for(Map.Entry<String, SJctrDataObjectModel<? extends SJctrDataObject>> entry : childDataModel.entrySet()){
			SJctrDataObjectModel<?> model = entry.getValue();
			if(model.isDirty()){
				if(retObject == null){
					retObject = new SJctrDataObject();
				}
				String key = entry.getKey();
				SJctrDataObject data = model.getDirtyTarget();

				retObject.setData(key, data);
			}
		}
		return retObject;
	}

	public final void clearDirty(){
		for(SJctrDataObjectModel<?> model : childDataModel.values()){
			model.clearDirty();
		}
		dirty = false;
	}
	
	private SJctrDataObjectModel<?> parent;
	
	public final void setParent(SJctrDataObjectModel<?> parent){
		this.parent = parent;
	}
	
	/**
	 * Needs a data controller to be set; the event is passed to the controller rather than handled
	 * here.
	 */
	public final void fireMessageEvent(SJctrNotifyState notify){
		SJctrMessageEvent message = new SJctrMessageEvent(this, notify);
		dataController.doMessageEvent(message);
	}

	public final void fireMessageEvent(SJctrNotifyState notify, Object src){
		SJctrMessageEvent message = new SJctrMessageEvent(this, notify, src);
		dataController.doMessageEvent(message);
	}

	/**
	 * Children handle the message before this node, and only the listener registered for the
	 * message's notify state runs.
	 */
	public void doMessageEvent(SJctrMessageEvent message){
		for(SJctrDataObjectModel<?> model : childDataModel.values()){
			model.doMessageEvent(message);
		}
		SJctrNotifyState notify = message.getNotifyState();
		SJctrMessageEventListener listener = messageEventListeners.get(notify);
		if(listener!=null)
			listener.doMessageAction(message,this);
	}

	/**
	 * @return return null if don't use
	 */
	public Serializable getData(){return null;}

	public void setData(Serializable data){}
	/**
	 * add {@link SJctrItemStateEvent} Listener
	 * @param listener {@link SJctrItemStateLintener}
	 */
	void addItemStateChangeLintener(SJctrItemStateLintener listener){
		this.addEventListener(listener);
	}
	/**
	 * call {@link SJctrItemStateLintener#stateChanged(SJctrItemStateEvent)}
	 * after set dirty flg true
	 */
	void fireItemStateChanged(){
		// The dirty flag is set first; the event is built once, and only when an item-state
		// listener exists.
		SJctrItemStateEvent<T> event = null;
		this.setDirty();
		for(SJctrEventListener listener : this.getEventListeners()){
			if(listener instanceof SJctrItemStateLintener){
				if(event == null){
					event = new SJctrItemStateEvent<T>(this, this.getManageData());
				}
				((SJctrItemStateLintener)listener).stateChanged(event);
			}
		}
	}

	/**
	 * Needs both a data controller and its owner to be non-null.
	 */
	public final SJctrComUtility getComUtility() {
		return this.getDataController().getOwner().getComUtility();
	}

	/***
	 * read only object set receiveFlg false
	 */
	public void setReceiveOnly() {
		receiveFlg=false;
	}

	/**
	 * Children are cleared before this node's clearModelData hook runs.
	 */
	public void clearData() {
		for(String key : this.keySet()){
			SJctrDataObjectModel<?> model = this.getDataModel(key);
			model.clearData();
		}
		clearModelData();
	}

	protected void clearModelData() {
	}
	/**
	 * @return dirty or child dirty
	 */
	public final boolean isChange() {
		if(changeCheckFlg){
			if(dirty){
				return true;
			}
			for(SJctrDataObjectModel<?> model : childDataModel.values()){
				if(model.isChange()){
					return true;
				}
			}
		}
		return false;
	}

	public void setChangeCheck(boolean changeCheckFlg){
		this.changeCheckFlg = changeCheckFlg;
	}

}
