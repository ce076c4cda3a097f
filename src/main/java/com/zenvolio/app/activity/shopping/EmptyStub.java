/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvolio.app.activity.shopping;

class EmptyStub {
}
