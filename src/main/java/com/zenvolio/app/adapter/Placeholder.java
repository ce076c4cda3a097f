/*
 * Empty package-private class with no fields or methods.
 */
package com.zenvolio.app.adapter;

class Placeholder {
}
