package com.vallera.cardpackage.modulebaselib.repository;

/**
 * 仓库的基类.
 */
public class BaseRepository {}
