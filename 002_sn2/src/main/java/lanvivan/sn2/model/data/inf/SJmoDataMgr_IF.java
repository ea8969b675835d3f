package lanvivan.sn2.model.data.inf;

/**
 * This interface is used for getting data of model object data manager.
 */
public interface SJmoDataMgr_IF {
    /**
     * This method gets the model object data for use outside the manager.
     * @return the data object.
     */
    public Object getToOutSideObj();
}
