// Stand-in for DBFlow (com.raizlabs.android.dbflow) BaseModel: a model that stores itself through its
// table's ModelAdapter (found via FlowManager).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /**
     * Updates the row when it exists, otherwise inserts it.
     */
    public boolean save() {
        return getModelAdapter().save(this, FlowManager.getWritableDatabaseForTable(getClass()));
    }

    /**
     * Updates the row with this model's primary key; false when there is none.
     */
    public boolean update() {
        return getModelAdapter().update(this, FlowManager.getWritableDatabaseForTable(getClass()));
    }

    /**
     * Inserts this model as a new row (used as BaseModel::insert in a ProcessModelTransaction).
     * The only insert method here, so that the method reference is exact. Returns the row id.
     */
    public long insert(DatabaseWrapper wrapper) {
        return getModelAdapter().insert(this, wrapper);
    }
}
