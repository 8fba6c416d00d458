package app.ui

class Utils2 private constructor()
