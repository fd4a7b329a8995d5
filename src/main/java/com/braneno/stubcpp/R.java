package com.braneno.stubcpp;

public final class R {
  private R() {}
}
