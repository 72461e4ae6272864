package com.milebex.android.entity;

import com.milebex.android.entity.base.CommonModel;

/**
 * The server's {"result": ...} envelope; the same shape as CommonModel.
 */
public class AbsResult<T> extends CommonModel<T> {
}
