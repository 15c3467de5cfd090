package com.aldatia.googlebilling.util;

// SKELETON
public class Inventory {
}
