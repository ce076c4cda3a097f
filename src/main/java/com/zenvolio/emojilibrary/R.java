package com.zenvolio.emojilibrary;

public final class R {
}
