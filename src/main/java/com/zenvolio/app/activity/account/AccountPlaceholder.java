/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package com.zenvolio.app.activity.account;

public class AccountPlaceholder {
}
