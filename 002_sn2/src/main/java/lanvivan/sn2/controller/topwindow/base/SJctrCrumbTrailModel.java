package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrMenuDataModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

/**
 * <DL>
 * <B><I><U>SJctrCrumbTrailModel</U></I></B>
 * <LI>Crumb trail data model.</LI>
 * </DL>
 */
public class SJctrCrumbTrailModel extends SJctrMenuDataModel {

  /** Parent's accordionTree dataModel(MessageSender) **/
  private SJctrAccordionTreeModel activeTreeModel = null;

  /** Name of key of item map. */
  private static final String MENU_SYSTEM = "SYSTEM";

  /** Label key. */
  private static final String KEY_LABERU  = "label";
  /** children */
  public static final String COM_CHILD = "children";
  
  /**
   * This is a single backslash, used as the separator in the path built by getMenu.
   */
  public static final String COM_SLASH = "\\";

  /**
   * Constructor.
   */
  public SJctrCrumbTrailModel() {
    // Init model.
    init();
  }

  /**
   * Create item.
   *
   * @param name string
   * @param label string
   * @return HashMap
   */
  @Override
  protected HashMap<String, Object> createItem(String name, String label) {
    // Override.
    HashMap<String, Object> item = super.createItem(name, label);
    // Crumb items are links and unselected by default; makeCrumbTrail then marks the current item
    // as not a link and selected.
    Item.setLink(item, true);
    Item.setSelect(item, false);
    return item;
  }

  /**
   * <DL><B><I><U>init</U></I></B><LI> Member variable init.</LI></DL>
   */
  private void init() {
    // Add Message load start listener.
    addMessageEventListener(SJctrTopWindowDC.TOP_MSG.MOVE_CRUMB, new SJctrMessageEventListener() {
      @Override
      public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // Set moved treeModel and crumb trail.
        activeTreeModel = (SJctrAccordionTreeModel)event.getSource();
        // The notifying tree model is kept so that later crumb actions are delegated back to it.
        SJctrNestedListDataModel nestListDataModel = (SJctrNestedListDataModel) event.getNofifyObject();
        // Set crumb trail.
        makeCrumbTrail(nestListDataModel);

        // set dirty.
        setDirty();
        }
      });
    }

  /**
   * Set nested list to tree model.
   *
   * @param nestedList data object.
   */
  @Override
  protected void setAction(SJctrNestedListDataObject nestedList) {
    // Delegate action to moved treeModel.
    if(activeTreeModel != null){
      activeTreeModel.setAction(nestedList);
    }
  }

  /**
   * Make crumb trail.
   *
   * @param nestListDataModel source nested list model
   */
  private void makeCrumbTrail(SJctrNestedListDataModel nestListDataModel) {
    // Reset item map.
    removeAllItems();
    
    // Add selectItemName.
    String name = nestListDataModel.getSelection();
    addItem(name);
    
    // Set label.
    for(String key : getItemMap().keySet()) {
      // Get original item.
      HashMap<String, Object> orgItem =  nestListDataModel.getItem(key);
      // Each crumb copies the label from the source tree item that has the same key.
      String orgLabel = Item.getLabel(orgItem);
      
      // Set name to new item.
      HashMap<String, Object> item = getItem(key);
      Item.setLabel(item, orgLabel);
    }

    // Set not link and select item.
    HashMap<String, Object> item = getItem(name);
    // The selected, final item in the trail is not clickable.
    Item.setLink(item, false);
    Item.setSelect(item, true);

    
  }

  /**
   * Make crumb trail.
   *
   * @param name Selected item name.
   * @param label Selected label name.
   */
  public void makeCrumbTrail(String name, String label) {
    // Reset item map.
    removeAllItems();
    
    // Add selectItemName.
    HashMap<String, Object> itemMap = createItem(name, label);
    // Add parent item.
    addItem(itemMap);
    
    // Set label.
    for(String key : getItemMap().keySet()) {
      // Get parent menu item.
      HashMap<String, Object> orgItem = getItem(key);
      String orgLabel = Item.getLabel(orgItem);

      // Set name to new item.
      HashMap<String, Object> item = getItem(key);
      Item.setLabel(item, orgLabel);
    }
  }
  /**
   * Get name list
   * 
   * @return menu name 
   */
  public String getName() { 
    String sName = "";
    
    HashMap<String, Object> hItem = getItem(MENU_SYSTEM);
    // Without a label on the SYSTEM item, the result is an empty string.
    if(hItem.containsKey(KEY_LABERU)){
      sName +=  hItem.get(KEY_LABERU);   
      sName = getMenu( sName, hItem );
    }
    return sName;
  }
  /**
   * Get menu list
   * 
   * @param sName menu name
   * @param hItem Items
   * @return menu name 
   */
  @SuppressWarnings("unchecked")
  public String getMenu (String sName, HashMap<String, Object> hItem ) { 
    if(hItem.containsKey(COM_CHILD)){
      ArrayList<?> arrayinfo = (ArrayList<?>) hItem.get(COM_CHILD);
      // Only the first child at each level is followed, so the result is a single path such as
      // "A\B\C".
      hItem = (HashMap<String, Object>) arrayinfo.get(0);
      if(hItem.containsKey(KEY_LABERU)){
        sName += COM_SLASH +  hItem.get(KEY_LABERU);
        sName = getMenu( sName, hItem);
      }
    }
    return sName;
  }

}
