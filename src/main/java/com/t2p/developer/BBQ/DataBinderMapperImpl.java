package com.t2p.developer.BBQ;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import u.k.a;

public class DataBinderMapperImpl extends a {

  static {
    new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<a> a() {
    // Returns a one-element list holding the base-adapters mapper, newly created on every call.
    ArrayList<a> result = new ArrayList<a>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
