package com.aldatia.googlebilling.util;

/**
 * Stand-in for Google Play in-app billing (the Inventory of its helper classes): the items the
 * user owns. The game reads nothing from it, and the stand-in store keeps no owned items.
 */
public class Inventory {
}
