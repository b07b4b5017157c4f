// Stand-in for DBFlow (com.raizlabs.android.dbflow) ProcessModelTransaction: applies one operation
// (e.g. BaseModel::insert) to each model of a list, inside the database's transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProcessModelTransaction<TModel> implements ITransaction {

    public interface ProcessModel<TModel> {
        void processModel(TModel model, DatabaseWrapper wrapper);
    }

    private final ProcessModel<TModel> processModel;
    private final List<TModel> models;

    private ProcessModelTransaction(ProcessModel<TModel> processModel, List<TModel> models) {
        this.processModel = processModel;
        this.models = models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (TModel model : models) {
            processModel.processModel(model, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {

        private final ProcessModel<TModel> processModel;
        private final List<TModel> models = new ArrayList<>();

        public Builder(ProcessModel<TModel> processModel) {
            this.processModel = processModel;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            this.models.addAll(models);
            return this;
        }

        /**
         * With new Builder<>(BaseModel::insert) the builder's type is only BaseModel; the result
         * takes the type its caller declares (e.g. ProcessModelTransaction<ProvinceModel>), which
         * must be a subtype.
         */
        @SuppressWarnings("unchecked")
        public <T extends TModel> ProcessModelTransaction<T> build() {
            return (ProcessModelTransaction<T>) new ProcessModelTransaction<>(processModel, models);
        }
    }
}
