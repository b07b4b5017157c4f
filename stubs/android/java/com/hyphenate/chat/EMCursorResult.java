// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMCursorResult: one page of a paged fetch (a list of T).
// getData() is declared on a generic base so that it links as the easeui kit calls it (returning Object).
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> extends EMPagedData<List<T>> {
    EMCursorResult(List<T> data) {
        super(data);
    }
}

abstract class EMPagedData<D> {
    private final D data;

    EMPagedData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
